/*
 * Parcelable, versioned list of ConnectionInfo entries; SessionFactory.execute takes one as input.
 * The list may start out null and is then created by the first addItem.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public class ConnectionList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ConnectionList> CREATOR;
    private final int version;
    private List items;

    static {
        CREATOR = new SavedListCreator();
    }

    public ConnectionList(final int version, final List items) {
        this.version = version;
        this.items = items;
    }

    public final int getVersion() {
        return this.version;
    }

    public final List getItems() {
        // Returns the stored list itself, possibly null, not a copy, so changes a caller makes are
        // visible here.
        return this.items;
    }

    public final void addItem(final ConnectionInfo object) {
        // Creating the list on demand lets an instance built with a null list still accept
        // entries.
        if (this.items == null) {
            this.items = new ArrayList();
        }
        this.items.add(object);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int n2 = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ParcelWriter.writeParcelableList(parcel, 2, this.items, false);
        ParcelWriter.endHeader(parcel, n2);
    }
}
