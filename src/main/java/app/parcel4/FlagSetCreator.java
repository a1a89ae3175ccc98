/*
 * Rebuilds a FlagSet from a parcel by reading ids 1 to 3 as booleans and id 4 as the int, skipping
 * any other id.
 */
package app.parcel4;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagSetCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new FlagSet[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int level = 0;
        boolean flagThree = false;
        boolean flagTwo = false;
        boolean flagOne = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // The chain tests id 4 last: any id other than 1, 2, 3 or 4 is skipped, so only 4
            // reaches the final branch. For example, a parcel holding id 1 = true and id 4 = 7
            // yields FlagSet(true, false, false, 7).
            if (fieldId == 1) {
                flagOne = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                flagTwo = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 3) {
                flagThree = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                level = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FlagSet(flagOne, flagTwo, flagThree, level);
    }
}
