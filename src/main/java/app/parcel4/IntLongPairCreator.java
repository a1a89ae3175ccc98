/*
 * Reads back the IntLongPair layout: id 1 as the int count and id 2 as the long, with any other id
 * skipped, until the end offset from the object header.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntLongPairCreator implements Parcelable.Creator<IntLongPair> {
    @Override
    public final IntLongPair createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both values start at zero, so an absent field decodes as 0, and if an id appears twice
        // the later value is kept.
        long timeMillis = 0;
        int count = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    timeMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd then rejects a stream that did not stop at the declared end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntLongPair(count, timeMillis);
    }

    @Override
    public final IntLongPair[] newArray(int i) {
        return new IntLongPair[i];
    }
}
