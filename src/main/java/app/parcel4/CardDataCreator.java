/*
 * Decodes a SearchFormBinding from a safe-parcel stream. createFromParcel finds the object's end
 * from its header and then reads fields by id: 2 as a CardInfo array through CardInfo.CREATOR, 3
 * as a nested AccountInfo through AccountInfo.CREATOR, 4 and 5 as strings, 6 as a sparse array of
 * strings and 7 as a byte array. Unknown ids are skipped, and the six values go to the
 * SearchFormBinding constructor in that order.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tapandpay.firstparty.AccountInfo;
import com.google.android.gms.tapandpay.firstparty.CardInfo;

public final class CardDataCreator implements Parcelable.Creator<SearchFormBinding> {
    @Override
    public final SearchFormBinding createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every holder starts null, so any field missing from the stream reaches the constructor
        // as null.
        CardInfo[] cardInfoArr = null;
        AccountInfo accountInfo = null;
        String firstText = null;
        String secondText = null;
        SparseArray sparseArray = null;
        byte[] bytes = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    cardInfoArr = (CardInfo[]) SafeParcelReader.createTypedArray(parcel, header, CardInfo.CREATOR);
                    break;
                case 3:
                    accountInfo = (AccountInfo) SafeParcelReader.createParcelable(parcel, header, AccountInfo.CREATOR);
                    break;
                case 4:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    sparseArray = SafeParcelReader.createStringSparseArray(parcel, header);
                    break;
                case 7:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless the loop consumed the stream exactly up to the end offset, so a nested read
        // that ran past the object's end is caught here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SearchFormBinding(cardInfoArr, accountInfo, firstText, secondText, sparseArray, bytes);
    }

    @Override
    public final SearchFormBinding[] newArray(int i) {
        return new SearchFormBinding[i];
    }
}
