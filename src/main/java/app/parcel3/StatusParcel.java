/*
 * Carries a boolean enabled as field 1 and an int count as field 2 through a safe parcel, and
 * StatusParcelCreator reads the same ids back. The field types sit in the reverse order of
 * PriorityParcel's, so the two cannot read each other's data.
 */
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

public class StatusParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusParcel> CREATOR = new StatusParcelCreator();
    private final boolean enabled;
    private final int count;

    public StatusParcel(boolean enabled, int count) {
        this.enabled = enabled;
        this.count = count;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        // These ids have to stay in step with StatusParcelCreator: 1 is the boolean and 2 is the
        // int.
        ParcelWriter.writeBoolean(parcel, 1, getEnabled());
        ParcelWriter.writeInt(parcel, 2, getCount());
        ParcelWriter.endHeader(parcel, header);
    }
}
