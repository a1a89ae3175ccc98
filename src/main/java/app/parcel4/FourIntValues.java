/*
 * Immutable value of four ints sent as a safe parcel. equals and hashCode both use all four
 * fields, so instances compare by value and can serve as map keys. toString prints the four values
 * under looked-up labels. writeToParcel stores them as fields 2 to 5, and instances are rebuilt by
 * the FourIntValuesCreator held in CREATOR.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth2.ObjectUtils;
import app.parcel2.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import belnora.StringLookup;

public final class FourIntValues extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FourIntValues> CREATOR = new FourIntValuesCreator();
    final int firstValue;
    final int fourthValue;
    final int secondValue;
    final int thirdValue;

    /**
     * Package-private, so only code in this package, such as its creator, can construct instances;
     * the values are not validated.
     */
    FourIntValues(int firstValue, int secondValue, int thirdValue, int fourthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FourIntValues) {
            FourIntValues fourIntValues = (FourIntValues) obj;
            // All four fields must match. Two values that differ only in fourthValue are unequal
            // and will usually hash differently as well.
            if (this.firstValue == fourIntValues.firstValue && this.secondValue == fourIntValues.secondValue && this.thirdValue == fourIntValues.thirdValue && this.fourthValue == fourIntValues.fourthValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashObjects(Integer.valueOf(this.firstValue), Integer.valueOf(this.secondValue), Integer.valueOf(this.thirdValue), Integer.valueOf(this.fourthValue));
    }

    @Override
    public final String toString() {
        return ObjectUtils.toStringHelper(this).add(StringLookup.resolveString(24854), Integer.valueOf(this.firstValue)).add(StringLookup.resolveString(24855), Integer.valueOf(this.secondValue)).add(StringLookup.resolveString(24856), Integer.valueOf(this.thirdValue)).add(StringLookup.resolveString(24857), Integer.valueOf(this.fourthValue)).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The ids are fixed: firstValue is 2, secondValue 3, thirdValue 4 and fourthValue 5, and a
        // reader must use the same ids. The position returned by beginHeader is passed to
        // endHeader to close the object.
        int beginObjectHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 2, this.firstValue);
        ParcelWriter.writeInt(parcel, 3, this.secondValue);
        ParcelWriter.writeInt(parcel, 4, this.thirdValue);
        ParcelWriter.writeInt(parcel, 5, this.fourthValue);
        ParcelWriter.endHeader(parcel, beginObjectHeader);
    }
}
