/*
 * Holds a single FlagSet and writes it as nested parcelable field 1, which ContainerParcelCreator
 * reads back through FlagSet.CREATOR.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

public final class ContainerParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ContainerParcel> CREATOR = new ContainerParcelCreator();
    final FlagSet payload;

    public ContainerParcel(FlagSet flagSet) {
        this.payload = flagSet;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int beginHeader = ParcelWriter.beginHeader(parcel);
        // The flags received by writeToParcel are passed unchanged to the nested FlagSet write.
        ParcelWriter.writeParcelable(parcel, 1, this.payload, flag, false);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
