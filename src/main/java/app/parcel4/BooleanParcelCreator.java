/*
 * Reads a BooleanParcel back from the layout that BooleanParcel.writeToParcel produces: it walks
 * fields up to the end found from the object header, keeps field 1 as the flag and skips every
 * other id.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BooleanParcelCreator implements Parcelable.Creator<BooleanParcel> {
    @Override
    public final BooleanParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays false when field 1 is absent, so an empty object decodes to BooleanParcel(false).
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BooleanParcel(flag);
    }

    @Override
    public final BooleanParcel[] newArray(int i) {
        return new BooleanParcel[i];
    }
}
