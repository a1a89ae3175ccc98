/*
 * Rebuilds an AccountInfo from a safe-parcel stream. createFromParcel reads the object header to
 * find where the object ends, then walks field headers up to that position. It keeps the strings
 * tagged 2 and 3, skips any other id, and finally hands both strings to the AccountInfo
 * constructor.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tapandpay.firstparty.AccountInfo;

public final class AccountInfoCreator implements Parcelable.Creator<AccountInfo> {
    @Override
    public final AccountInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null;
        String secondText = null;
        // A field that never appears leaves its string null, and if an id repeats, the later value
        // overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AccountInfo(firstText, secondText);
    }

    @Override
    public final AccountInfo[] newArray(int i) {
        return new AccountInfo[i];
    }
}
