/*
 * Rebuilds LabelCount objects from a parcel by walking its fields by id. Id 2 is the label, id 3
 * is the count, and any other id is skipped, so a parcel with extra fields still parses.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LabelCountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults. For example, a parcel holding only field 3 with value
        // 7 yields LabelCount(null, 7).
        String label = null;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms the read stopped exactly at the end position taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LabelCount(label, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LabelCount[size];
    }
}
