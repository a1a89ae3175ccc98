/*
 * Carries two booleans and three ints as one safe-parcelable value. writeToParcel stores them as
 * fields 2 through 6, the numbering that FlagsAndIntsParcelCreator reads back. equals, hashCode
 * and toString all cover the same five fields, so two decoded copies of one value compare equal.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth2.ObjectUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;
import belnora.StringLookup;

public final class FlagsAndIntsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagsAndIntsParcel> CREATOR = new FlagsAndIntsParcelCreator();
    final boolean enabled;
    final int code;
    final boolean active;
    final int level;
    final int rank;

    /**
     * Parameter order is enabled, code, level, rank, active, which differs from the field
     * declaration order, so callers must follow this signature rather than the field list.
     */
    FlagsAndIntsParcel(boolean enabled, int code, int level, int rank, boolean active) {
        this.enabled = enabled;
        this.code = code;
        this.level = level;
        this.rank = rank;
        this.active = active;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FlagsAndIntsParcel) {
            FlagsAndIntsParcel flagsAndIntsParcel = (FlagsAndIntsParcel) obj;
            // Compares every field, so two values differ as soon as any one of the five differs;
            // null and objects of other types fall through to false.
            if (this.enabled == flagsAndIntsParcel.enabled && this.code == flagsAndIntsParcel.code && this.rank == flagsAndIntsParcel.rank && this.level == flagsAndIntsParcel.level && this.active == flagsAndIntsParcel.active) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashObjects(Boolean.valueOf(this.enabled), Integer.valueOf(this.code), Integer.valueOf(this.rank), Integer.valueOf(this.level), Boolean.valueOf(this.active));
    }

    @Override
    public final String toString() {
        // Labels come from StringLookup by numeric key, so the printed names depend on that table
        // rather than on the field names here.
        return ObjectUtils.toStringHelper(this).add(StringLookup.resolveString(24364), Boolean.valueOf(this.enabled)).add(StringLookup.resolveString(24365), Integer.valueOf(this.code)).add(StringLookup.resolveString(24366), Integer.valueOf(this.level)).add(StringLookup.resolveString(24367), Integer.valueOf(this.rank)).add(StringLookup.resolveString(24368), Boolean.valueOf(this.active)).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 2, this.enabled);
        ParcelWriter.writeInt(parcel, 3, this.code);
        ParcelWriter.writeInt(parcel, 4, this.level);
        ParcelWriter.writeInt(parcel, 5, this.rank);
        ParcelWriter.writeBoolean(parcel, 6, this.active);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
