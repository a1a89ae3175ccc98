/*
 * Reads a StatusParcel back by walking field headers up to the end offset. Field 1 fills enabled,
 * field 2 fills count, and other ids are skipped.
 */
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for missing fields are false and 0. For example, a stream holding only field 2
        // = 5 gives enabled false with count 5.
        boolean n = false;
        int r = 0;
        while (parcel.dataPosition() < v) {
            int p = SafeParcelReader.readHeader(parcel);
            int m = SafeParcelReader.getFieldId(p);
            if (m != 1) {
                if (m != 2) {
                    SafeParcelReader.skipUnknownField(parcel, p);
                } else {
                    r = SafeParcelReader.readInt(parcel, p);
                }
            } else {
                n = SafeParcelReader.readBoolean(parcel, p);
            }
        }
        // Fails unless reading stopped exactly at the recorded end offset.
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new StatusParcel(n, r);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusParcel[i];
    }
}
