/*
 * Holds three booleans and an int as an immutable safe-parcelable value, with equality, hashing
 * and a debug string over all four fields. writeToParcel stores the booleans under ids 1 to 3 and
 * the int under id 4. FlagSetCreator reads the same ids, so the ids in both classes must change
 * together.
 */
package app.parcel4;

import android.os.Parcel;

import app.auth2.ObjectUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

import static belnora.StringLookup.resolveString;

public final class FlagSet extends AbstractSafeParcelable {

    public static final android.os.Parcelable.Creator<FlagSet> CREATOR = new FlagSetCreator();

    final boolean flagOne;
    final boolean flagTwo;
    final boolean flagThree;
    final int level;

    public FlagSet(boolean flagOne, boolean flagTwo, boolean flagThree, int level) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.level = level;
    }

    /**
     * Matches only another FlagSet whose four fields are all equal; any other type, or null, fails
     * the instanceof test.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof FlagSet)) {
            FlagSet flagSet = (FlagSet) obj;
            return flagOne == flagSet.flagOne && flagTwo == flagSet.flagTwo && flagThree == flagSet.flagThree && level == flagSet.level;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, so equal instances hash alike.
        return ObjectUtils.hashObjects(Boolean.valueOf(flagOne), Boolean.valueOf(flagTwo), Boolean.valueOf(flagThree), Integer.valueOf(level));
    }

    @Override
    public final String toString() {
        return ObjectUtils.toStringHelper(this).add(resolveString(24474), Boolean.valueOf(flagOne)).add(resolveString(24475), Boolean.valueOf(flagTwo)).add(resolveString(24476), Boolean.valueOf(flagThree)).add(resolveString(24477), Integer.valueOf(level)).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The fields go between beginHeader and endHeader, and the two calls must stay paired
        // around them so the reader can find where this object ends.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, flagOne);
        ParcelWriter.writeBoolean(parcel, 2, flagTwo);
        ParcelWriter.writeBoolean(parcel, 3, flagThree);
        ParcelWriter.writeInt(parcel, 4, level);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
