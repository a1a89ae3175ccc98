/*
 * Rebuilds an IntPair from a parcel, reading id 1 into first and id 2 into second and skipping
 * every other id.
 */
package app.parcel4;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntPairCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new IntPair[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int second = 0;
        int first = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Any id other than 1 or 2 goes to the skip branch. A parcel with id 2 = 5 and an
            // unknown id 3 returns IntPair(0, 5), because the missing id 1 keeps its default.
            if (fieldId == 1) {
                first = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                second = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntPair(first, second);
    }
}
