/*
 * Parcelable status record holding a version, two flags, a timeout and a retry count.
 * ResponseHolder uses the version to keep only the newest result, and ResolutionResponse nests one
 * as its status.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

public class ValidationResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ValidationResult> CREATOR = new ValidationResultCreator();
    private final int version;
    private final boolean allowed;
    private final boolean checked;
    private final int timeout;
    private final int retries;

    /**
     * Nothing is validated: any int, including a negative version, timeout or retry count, is
     * stored as given.
     */
    public ValidationResult(final int version, final boolean allowed, final boolean checked, final int timeout, final int retries) {
        this.version = version;
        this.allowed = allowed;
        this.checked = checked;
        this.timeout = timeout;
        this.retries = retries;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public int getRetries() {
        return this.retries;
    }

    public boolean isAllowed() {
        return this.allowed;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public int getVersion() {
        return this.version;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        final int n2 = ParcelWriter.beginHeader(parcel);
        // Fields are written through the getters under ids 1 to 5, and ValidationResultCreator
        // must read the same ids back.
        ParcelWriter.writeInt(parcel, 1, this.getVersion());
        ParcelWriter.writeBoolean(parcel, 2, this.isAllowed());
        ParcelWriter.writeBoolean(parcel, 3, this.isChecked());
        ParcelWriter.writeInt(parcel, 4, this.getTimeout());
        ParcelWriter.writeInt(parcel, 5, this.getRetries());
        ParcelWriter.endHeader(parcel, n2);
    }
}
