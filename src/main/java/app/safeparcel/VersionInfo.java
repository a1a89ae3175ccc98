/*
 * Safe-parcelable value holding major, minor and transparent ints plus a string array. equals and
 * hashCode cover all four fields, comparing the array by content. writeToParcel writes the fields
 * under ids 1, 2, 3 and 5, which VersionInfoCreator reads back.
 */
package app.safeparcel;

import app.auth2.ObjectUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class VersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    private int major;
    private int minor;
    private String[] patch;
    private int transparent;

    /**
     * The argument order is major, minor, transparent, patch, which differs from the field
     * declaration order; the array is stored as given.
     */
    VersionInfo(int major, int minor, int transparent, String[] patch) {
        this.major = major;
        this.minor = minor;
        this.transparent = transparent;
        this.patch = patch;
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    /**
     * Returns the stored array itself, so a caller that changes it also changes this object.
     */
    public final String[] getPatch() {
        return this.patch;
    }

    public final int getTransparent() {
        return this.transparent;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the array by content, matching Arrays.equals in equals; e.g. two
        // instances with equal ints and distinct but equal arrays hash alike.
        return ObjectUtils.hashObjects(Integer.valueOf(this.major), Integer.valueOf(this.minor), Integer.valueOf(this.transparent), Integer.valueOf(Arrays.hashCode(this.patch)));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The fields are written between beginHeader and endHeader, matching validateObjectHeader
        // and ensureAtEnd on the reading side.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, getMajor());
        ParcelWriter.writeInt(parcel, 2, getMinor());
        ParcelWriter.writeInt(parcel, 3, getTransparent());
        // Field 5 carries the array; id 4 is not used by the writer or the creator.
        ParcelWriter.writeStringArray(parcel, 5, getPatch(), false);
        ParcelWriter.endHeader(parcel, beginHeader);
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VersionInfo)) {
            return false;
        }
        VersionInfo versionInfo = (VersionInfo) other;
        // The ints compare by value through boxing; a null patch equals only another null patch.
        return ObjectUtils.equal(Integer.valueOf(this.major), Integer.valueOf(versionInfo.major)) && ObjectUtils.equal(Integer.valueOf(this.minor), Integer.valueOf(versionInfo.minor)) && ObjectUtils.equal(Integer.valueOf(this.transparent), Integer.valueOf(versionInfo.transparent)) && Arrays.equals(this.patch, versionInfo.patch);
    }
}
