/*
 * Holds two ints as a safe-parcelable value, stored as fields 2 and 3 for IntPairParcelCreator,
 * with equals, hashCode and toString covering both ints.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth2.ObjectUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;
import belnora.StringLookup;

public final class IntPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntPairParcel> CREATOR = new IntPairParcelCreator();
    final int first;
    final int second;

    /**
     * The constructor is package-private, so instances are built inside this package, as
     * IntPairParcelCreator does.
     */
    IntPairParcel(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntPairParcel) {
            IntPairParcel intPairParcel = (IntPairParcel) obj;
            // Order matters: (1, 2) and (2, 1) are unequal because each int is compared only with
            // its own counterpart.
            if (this.first == intPairParcel.first && this.second == intPairParcel.second) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashObjects(Integer.valueOf(this.first), Integer.valueOf(this.second));
    }

    @Override
    public final String toString() {
        // Field labels are resolved from StringLookup by numeric key.
        return ObjectUtils.toStringHelper(this).add(StringLookup.resolveString(24023), Integer.valueOf(this.first)).add(StringLookup.resolveString(24024), Integer.valueOf(this.second)).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int beginHeader = ParcelWriter.beginHeader(parcel);
        // Ids start at 2, not 1, and must match the cases in IntPairParcelCreator.
        ParcelWriter.writeInt(parcel, 2, this.first);
        ParcelWriter.writeInt(parcel, 3, this.second);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
