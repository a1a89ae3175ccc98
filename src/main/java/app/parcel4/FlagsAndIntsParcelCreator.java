/*
 * Reads back what FlagsAndIntsParcel.writeToParcel writes: booleans at ids 2 and 6 and ints at ids
 * 3, 4 and 5. Any other id is skipped until the end offset from the object header.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagsAndIntsParcelCreator implements Parcelable.Creator<FlagsAndIntsParcel> {
    @Override
    public final FlagsAndIntsParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // The defaults of false and 0 stand in for any field the stream omits; for example, a
        // stream carrying only id 3 with the value 7 yields enabled false, code 7, level 0, rank 0
        // and active false.
        boolean enabled = false;
        int code = 0;
        int level = 0;
        int rank = 0;
        boolean active = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    level = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    rank = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    active = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow the constructor's order, which puts level and rank before active.
        return new FlagsAndIntsParcel(enabled, code, level, rank, active);
    }

    @Override
    public final FlagsAndIntsParcel[] newArray(int i) {
        return new FlagsAndIntsParcel[i];
    }
}
