/*
 * Reads a TokenRecord out of a safe parcel. After validating the object header, it loops over
 * fields until the recorded end and decodes each one by id, 1 to 10, into a local. All ten locals
 * then go to the TokenRecord constructor in id order. Unknown ids are skipped, and any field not
 * present keeps its default of null, 0 or false.
 */
package app.parcel4;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tapandpay.firstparty.TokenStatus;

public final class TokenDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // innerSpan is the end position of this object, and the loop below reads fields only while
        // the parcel position is before it.
        int innerSpan = SafeParcelReader.validateObjectHeader(parcel);

        int entryCount = 0;
        boolean entryFlag = false;
        String entryInfo = null;
        TokenStatus newTokenStatus = null;
        String newTokenString = null;
        Uri newTokenUri = null;
        byte[] softFidWhiteBoxObfuscatedKey = null;
        IntPair[] whiteboxState = null;
        int overheadCount = 0;
        String packageName = null;

        while (parcel.dataPosition() < innerSpan) {
            int field = SafeParcelReader.readHeader(parcel);
            int fieldIndex = SafeParcelReader.getFieldId(field);

            switch (fieldIndex) {
                case 1:
                    packageName = SafeParcelReader.createString(parcel, field);
                    break;
                case 2:
                    entryInfo = SafeParcelReader.createString(parcel, field);
                    break;
                case 3:
                    overheadCount = SafeParcelReader.readInt(parcel, field);
                    break;
                case 4:
                    // Field 4 is a nested TokenStatus read through e with TokenStatus.CREATOR.
                    // Fields 6 and 8 likewise use Uri.CREATOR and IntPair.CREATOR.
                    newTokenStatus = (TokenStatus) SafeParcelReader.e(parcel, field, TokenStatus.CREATOR);
                    break;
                case 5:
                    newTokenString = SafeParcelReader.createString(parcel, field);
                    break;
                case 6:
                    newTokenUri = (Uri) SafeParcelReader.createParcelable(parcel, field, Uri.CREATOR);
                    break;
                case 7:
                    softFidWhiteBoxObfuscatedKey = SafeParcelReader.createByteArray(parcel, field);
                    break;
                case 8:
                    whiteboxState = (IntPair[]) SafeParcelReader.createTypedArray(parcel, field, IntPair.CREATOR);
                    break;
                case 9:
                    entryCount = SafeParcelReader.readInt(parcel, field);
                    break;
                case 10:
                    entryFlag = SafeParcelReader.readBoolean(parcel, field);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected. This is the last branch, so it
                    // needs no break.
                    SafeParcelReader.skipUnknownField(parcel, field);
            }
        }

        // Confirms the read stopped exactly at innerSpan.
        SafeParcelReader.ensureAtEnd(parcel, innerSpan);
        // The arguments follow id order 1 to 10, not the order the locals are declared in, so a
        // new field needs a matching position both in the switch and in this call.
        return new TokenRecord(packageName, entryInfo, overheadCount, newTokenStatus, newTokenString, newTokenUri, softFidWhiteBoxObfuscatedKey, whiteboxState, entryCount, entryFlag);
    }

    @Override
    public final Object[] newArray(int innerSpan) {
        return new TokenRecord[innerSpan];
    }
}
