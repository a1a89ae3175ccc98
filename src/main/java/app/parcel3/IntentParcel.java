/*
 * Wraps one PendingIntent as a safe-parcelable value. writeToParcel writes it as field 1 inside an
 * object header, and IntentParcelCreator reads field 1 back into a new IntentParcel.
 */
package app.parcel3;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

public class IntentParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntentParcel> CREATOR = new IntentParcelCreator();
    private final PendingIntent pendingIntent;

    public IntentParcel(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginHeader(parcel);
        // Field id 1 has to match the id IntentParcelCreator looks for; under any other id the
        // intent would be skipped on read.
        ParcelWriter.writeParcelable(parcel, 1, getPendingIntent(), i, false);
        // Closing the header records where the object ends, and validateObjectHeader on the
        // reading side relies on that.
        ParcelWriter.endHeader(parcel, header);
    }
}
