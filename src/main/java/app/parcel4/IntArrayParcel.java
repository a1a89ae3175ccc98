/*
 * Wraps an int array as safe-parcelable field 1, which IntArrayParcelCreator reads back as an int
 * array.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import app.parcel2.ParcelWriter;

public final class IntArrayParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntArrayParcel> CREATOR = new IntArrayParcelCreator();
    /**
     * The array is stored as passed in, without a copy, so the caller's later changes show up when
     * it is written.
     */
    final int[] values;

    public IntArrayParcel(int[] values) {
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flag) {
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeIntArray(parcel, 1, this.values, false);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
