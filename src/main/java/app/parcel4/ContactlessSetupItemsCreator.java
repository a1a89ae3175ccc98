/*
 * Builds a c_2 from a safe-parcel stream whose only known field, id 1, is an array of
 * ContactlessSetupItem decoded element by element through ContactlessSetupItem.CREATOR. Other ids
 * are skipped, and the read must stop at the offset given by the object header.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tapandpay.firstparty.ContactlessSetupItem;
import com.google.android.gms.tapandpay.firstparty.c_2;

public final class ContactlessSetupItemsCreator implements Parcelable.Creator<c_2> {
    @Override
    public final c_2 createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Remains null when field 1 is missing, and c_2 then receives null rather than an empty
        // array.
        ContactlessSetupItem[] contactlessSetupItemArr = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                contactlessSetupItemArr = (ContactlessSetupItem[]) SafeParcelReader.createTypedArray(parcel, header, ContactlessSetupItem.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new c_2(contactlessSetupItemArr);
    }

    @Override
    public final c_2[] newArray(int i) {
        return new c_2[i];
    }
}
