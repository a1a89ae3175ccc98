/*
 * Rebuilds an IntentMessage from a parcel in the safe-parcel layout that
 * IntentMessage.writeToParcel produces.
 */
package messaging.client;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        Intent intentExtra = null;
        // Fields are read until the recorded end, and only field 1 is used while any other is
        // skipped. A parcel without field 1 therefore yields a message whose intent is null.
        while (parcel.dataPosition() < parcelSize) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                intentExtra = (Intent) SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        return new IntentMessage(intentExtra);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntentMessage[size];
    }
}
