/*
 * Decodes a FourFlagsParcel by walking field headers up to the object's end and mapping ids 2, 3,
 * 4 and 5 to flagA through flagD, skipping any other id.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FourFlagsParcelCreator implements Parcelable.Creator<FourFlagsParcel> {
    @Override
    public final FourFlagsParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each flag defaults to false, so a missing field reads as false and cannot be told apart
        // from one written as false.
        boolean flagA = false;
        boolean flagB = false;
        boolean flagC = false;
        boolean flagD = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    flagA = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    flagB = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    flagC = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    flagD = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset, which catches a stream whose
        // declared length disagrees with its fields.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FourFlagsParcel(flagA, flagB, flagC, flagD);
    }

    @Override
    public final FourFlagsParcel[] newArray(int i) {
        return new FourFlagsParcel[i];
    }
}
