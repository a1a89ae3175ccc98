/*
 * Rebuilds a RetrieveInAppPaymentCredentialResponse from a safe-parcel stream. It reads tagged
 * fields until it reaches the object's end position, then passes them to the constructor. Fields
 * may arrive in any order, and ids it does not know are skipped. Ids missing from the parcel leave
 * their local at null or 0.
 */
package app.parcel4;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse;

public final class CredentialResponseCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new RetrieveInAppPaymentCredentialResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String firstString = null;
        // The returned end offset bounds the loop, and the position must land exactly on it or
        // ensureAtEnd throws.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes = null;
        String secondString = null;
        String thirdString = null;
        int firstInt = 0;
        int secondInt = 0;
        // If an id appears twice, the later value overwrites the earlier one. No case uses id 1,
        // so a field with id 1 is skipped like any other unknown id.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    firstString = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 4:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    secondString = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    thirdString = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new RetrieveInAppPaymentCredentialResponse(firstString, bytes, firstInt, secondInt, secondString, thirdString);
    }
}
