/*
 * Parcelable response that bundles a ValidationResult with two flags, two int arrays and a count.
 * writeToParcel writes them through the getters under ids 1 to 6, with the ValidationResult nested
 * as a parcelable. CREATOR is a ResolutionResponseCreator.
 */
package app.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

public class ResolutionResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResolutionResponse> CREATOR = new ResolutionResponseCreator();

    private final ValidationResult status;
    private final boolean primary;
    private final boolean secondary;
    private final int[] scopeIds;
    private final int count;
    private final int[] extraIds;

    public ResolutionResponse(final ValidationResult status, final boolean primary, final boolean secondary,
                              final int[] scopeIds, final int count, final int[] extraIds) {
        this.status = status;
        this.primary = primary;
        this.secondary = secondary;
        // Arrays are stored and returned by reference, so a caller's later changes to a passed or
        // returned array show up here.
        this.scopeIds = scopeIds;
        this.count = count;
        this.extraIds = extraIds;
    }

    public int getCount() {
        return this.count;
    }

    public int[] getScopeIds() {
        return this.scopeIds;
    }

    public int[] getExtraIds() {
        return this.extraIds;
    }

    public boolean isPrimary() {
        return primary;
    }

    public boolean isSecondary() {
        return secondary;
    }

    public final ValidationResult getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int n1 = ParcelWriter.beginHeader(parcel);
        // The caller's flags are passed on to the nested status, so it is written under the same
        // flags as this object.
        ParcelWriter.writeParcelable(parcel, 1, this.status, flags, false);
        ParcelWriter.writeBoolean(parcel, 2, this.isPrimary());
        ParcelWriter.writeBoolean(parcel, 3, this.isSecondary());
        // Each field keeps a fixed id, and the reading creator has to use the same ids.
        ParcelWriter.writeIntArray(parcel, 4, this.getScopeIds(), false);
        ParcelWriter.writeInt(parcel, 5, this.getCount());
        ParcelWriter.writeIntArray(parcel, 6, this.getExtraIds(), false);
        ParcelWriter.endHeader(parcel, n1);
    }
}
