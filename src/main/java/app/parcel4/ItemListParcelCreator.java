/*
 * Rebuilds an ItemListParcel by decoding field 1 as a typed list whose elements are made by
 * PaymentAmount.CREATOR, skipping other ids until the object's end offset.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ItemListParcelCreator implements Parcelable.Creator<ItemListParcel> {
    @Override
    public final ItemListParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Remains null when field 1 is missing, so the ItemListParcel may carry a null list rather
        // than an empty one.
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, header, PaymentAmount.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ItemListParcel(arrayList);
    }

    @Override
    public final ItemListParcel[] newArray(int i) {
        return new ItemListParcel[i];
    }
}
