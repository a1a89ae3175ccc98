/*
 * Rebuilds an IntArrayParcel by reading field 1 as an int array and skipping any other id until
 * the end offset from the object header.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntArrayParcelCreator implements Parcelable.Creator<IntArrayParcel> {
    @Override
    public final IntArrayParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 1 is absent, so the result may hold null instead of an empty
        // array.
        int[] values = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                values = SafeParcelReader.createIntArray(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntArrayParcel(values);
    }

    @Override
    public final IntArrayParcel[] newArray(int i) {
        return new IntArrayParcel[i];
    }
}
