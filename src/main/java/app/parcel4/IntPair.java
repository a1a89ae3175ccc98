/*
 * An immutable pair of ints carried across parcels under ids 1 and 2, which IntPairCreator reads
 * back. The package-private constructor means only code in this package can create one directly.
 */
package app.parcel4;

import android.os.Parcel;

import app.auth2.ObjectUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

import static belnora.StringLookup.resolveString;

public final class IntPair extends AbstractSafeParcelable {

    public static final android.os.Parcelable.Creator<IntPair> CREATOR = new IntPairCreator();

    final int first;
    final int second;

    IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Compares both ints in place, so IntPair(1, 2) does not equal IntPair(2, 1).
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof IntPair)) {
            IntPair intPair = (IntPair) obj;
            return ObjectUtils.equal(first, intPair.first) && ObjectUtils.equal(second, intPair.second);
        } else {
            return false;
        }
    }

    /**
     * Boxes both ints and hashes them in the same order that equals compares them.
     */
    @Override
    public final int hashCode() {
        return ObjectUtils.hashObjects(first, second);
    }

    @Override
    public final String toString() {
        // Builds a debug string that pairs each value with a label taken from resolveString.
        return
            ObjectUtils.toStringHelper(this)
                .add(resolveString(24451), first)
                .add(resolveString(24452), second)
                .toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, first);
        ParcelWriter.writeInt(parcel, 2, second);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
