/*
 * Packs four booleans into one safe-parcelable value, written in order as fields 2 to 5 and
 * decoded by FourFlagsParcelCreator using the same ids.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

final public class FourFlagsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FourFlagsParcel> CREATOR = new FourFlagsParcelCreator();
    final boolean flagA;
    final boolean flagB;
    final boolean flagC;
    final boolean flagD;

    public FourFlagsParcel(boolean flagA, boolean flagB, boolean flagC, boolean flagD) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        // No field 1 is written and numbering starts at 2; the creator must use the same id for
        // each flag so that every flag lands in the right place.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 2, this.flagA);
        ParcelWriter.writeBoolean(parcel, 3, this.flagB);
        ParcelWriter.writeBoolean(parcel, 4, this.flagC);
        ParcelWriter.writeBoolean(parcel, 5, this.flagD);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
