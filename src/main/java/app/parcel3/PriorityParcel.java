/*
 * Carries an int priority as field 1 and a boolean flag as field 2 through a safe parcel. The
 * one-argument constructor sets the flag to false, and PriorityParcelCreator reads the same ids
 * back.
 */
package app.parcel3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

public class PriorityParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PriorityParcel> CREATOR = new PriorityParcelCreator();
    private final int priority;
    private final boolean flag;

    public PriorityParcel(int priority) {
        this(priority, false);
    }

    public PriorityParcel(int priority, boolean flag) {
        this.priority = priority;
        this.flag = flag;
    }

    public int getPriority() {
        return this.priority;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        // Ids 1 and 2 have to match PriorityParcelCreator, which maps 1 to the priority and 2 to
        // the flag.
        ParcelWriter.writeInt(parcel, 1, getPriority());
        ParcelWriter.writeBoolean(parcel, 2, this.flag);
        ParcelWriter.endHeader(parcel, header);
    }
}
