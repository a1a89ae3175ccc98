/*
 * Wraps one boolean as a safe-parcelable value that is written as field 1 and read back by
 * BooleanParcelCreator, with equality and hashing based only on that boolean.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth2.ObjectUtils;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

public final class BooleanParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanParcel> CREATOR = new BooleanParcelCreator();
    private boolean flag;

    BooleanParcel(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        // Boxes both flags so ObjectUtils.equal can compare them; null and any object that is not
        // a BooleanParcel are unequal.
        return this == obj || ((obj instanceof BooleanParcel) && ObjectUtils.equal(Boolean.valueOf(this.flag), Boolean.valueOf(((BooleanParcel) obj).flag)));
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashObjects(Boolean.valueOf(this.flag));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag2) {
        // The offset from beginHeader is passed back to endHeader, so every field write must sit
        // between the two calls.
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, this.flag);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
