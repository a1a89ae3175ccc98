/*
 * Immutable pair of a string label and an int count sent as a safe parcel. writeToParcel stores
 * the label as field 2 and the count as field 3, and the LabelCountCreator in CREATOR reads those
 * ids back. equals and hashCode use both fields, so equal instances hash alike.
 */
package app.parcel4;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth2.ObjectUtils;
import app.parcel2.ParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import belnora.StringLookup;

public final class LabelCount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelCount> CREATOR = new LabelCountCreator();
    final int count;
    final String label;

    /**
     * There is no validation: the label may be null and the count may be any int, including a
     * negative one.
     */
    LabelCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LabelCount) {
            LabelCount labelCount = (LabelCount) obj;
            // The label is compared through ObjectUtils.equal, while the count uses ==.
            if (ObjectUtils.equal(this.label, labelCount.label) && this.count == labelCount.count) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashObjects(this.label, Integer.valueOf(this.count));
    }

    @Override
    public final String toString() {
        return ObjectUtils.toStringHelper(this).add(StringLookup.resolveString(24529), this.label).add(StringLookup.resolveString(24530), Integer.valueOf(this.count)).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The ids 2 and 3 must stay in step with the cases in LabelCountCreator, or fields land in
        // the wrong slot or are skipped.
        int beginObjectHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.label, false);
        ParcelWriter.writeInt(parcel, 3, this.count);
        ParcelWriter.endHeader(parcel, beginObjectHeader);
    }
}
