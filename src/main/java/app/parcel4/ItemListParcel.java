/*
 * Wraps a list of parcelables as safe-parcel field 1, which ItemListParcelCreator reads back as
 * PaymentAmount elements.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

import java.util.List;

public final class ItemListParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ItemListParcelCreator();
    /**
     * The list is kept as passed in, without a copy, so the caller's later changes appear when it
     * is written.
     */
    final List items;

    public ItemListParcel(List list) {
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeParcelableList(parcel, 1, this.items, false);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
