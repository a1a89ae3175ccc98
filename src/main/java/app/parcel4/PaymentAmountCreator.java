/*
 * Rebuilds a PaymentAmount from a parcel: ids 1 and 4 are longs, id 2 is a BigDecimal, id 3 is a
 * String and id 5 is an int, and other ids are skipped.
 */
package app.parcel4;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.math.BigDecimal;

public final class PaymentAmountCreator implements android.os.Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new PaymentAmount[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int scale = 0;
        long timeMillis = 0;
        long secondTimeMillis = 0;
        // Objects start null and primitives start at 0, which is what the PaymentAmount gets for
        // any id the parcel lacks.
        BigDecimal decimalValue = null;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                timeMillis = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId == 2) {
                decimalValue = SafeParcelReader.createBigDecimal(parcel, header);
            } else if (fieldId == 3) {
                label = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 4) {
                secondTimeMillis = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                scale = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PaymentAmount(timeMillis, decimalValue, label, secondTimeMillis, scale);
    }
}
