/*
 * Decodes an IntPairParcel by reading id 2 into first and id 3 into second, skipping other ids,
 * until the end offset given by the object header.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntPairParcelCreator implements Parcelable.Creator<IntPairParcel> {
    @Override
    public final IntPairParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Zero stands in for an absent field, so a stream with only id 3 set to 5 yields (0, 5).
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    first = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    second = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntPairParcel(first, second);
    }

    @Override
    public final IntPairParcel[] newArray(int i) {
        return new IntPairParcel[i];
    }
}
