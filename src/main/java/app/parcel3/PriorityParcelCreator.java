/*
 * Reads a PriorityParcel back: field 1 becomes the priority, field 2 the flag, and other ids are
 * skipped. A missing field keeps its default, 0 for the priority and false for the flag; for
 * example, a stream holding only field 1 = 3 gives priority 3 with the flag false.
 */
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PriorityParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        boolean n = false;
        int r = 0;
        // The loop runs until the object's end offset, so the order of fields in the stream does
        // not matter, and a repeated id keeps its last value.
        while (parcel.dataPosition() < v) {
            int p = SafeParcelReader.readHeader(parcel);
            int m = SafeParcelReader.getFieldId(p);
            if (m != 1) {
                if (m != 2) {
                    SafeParcelReader.skipUnknownField(parcel, p);
                } else {
                    n = SafeParcelReader.readBoolean(parcel, p);
                }
            } else {
                r = SafeParcelReader.readInt(parcel, p);
            }
        }
        // Rejects the stream unless reading stopped exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, v);
        return new PriorityParcel(r, n);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PriorityParcel[i];
    }
}
