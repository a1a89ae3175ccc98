/*
 * Rebuilds an IntentParcel from a safe-parcel stream. It reads field headers until the end offset
 * returned by validateObjectHeader, turns field 1 into a PendingIntent and skips every other id.
 */
package app.parcel3;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent, so the result can hold a null intent.
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < v) {
            int p = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(p) != 1) {
                // Unknown ids are skipped instead of rejected, so a stream carrying extra fields
                // still reads.
                SafeParcelReader.skipUnknownField(parcel, p);
            } else {
                pendingIntent = (PendingIntent) SafeParcelReader.createParcelable(parcel, p, PendingIntent.CREATOR);
            }
        }
        // Throws if the read position does not land exactly on the recorded end offset.
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new IntentParcel(pendingIntent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntentParcel[i];
    }
}
