/*
 * Wraps a list of ExpenditureSplit values so it can travel in a Parcel. writeToParcel writes the
 * list size and then each split's own parcel data, and CREATOR reads back the same count and the
 * same splits in the same order. Equality and hashCode depend only on the list.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class ExpenditureEntriesSplitsResponse(val Splits: List<ExpenditureSplit>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExpenditureEntriesSplitsResponse) return false

        if (Splits != other.Splits) return false

        return true
    }

    override fun hashCode(): Int {
        return Splits.hashCode()
    }

    override fun toString(): String {
        return StringLookup.lookup(9927) + Splits + StringLookup.lookup(9928)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first because createFromParcel reads it to know how many splits
        // follow; an empty list writes just a 0.
        parcel.writeInt(Splits.size)
        for (split in Splits) {
            split.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ExpenditureEntriesSplitsResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenditureEntriesSplitsResponse {
            val count = parcel.readInt()
            // The count read here sizes the list, so for a count of 3 exactly three splits are
            // read back in the order they were written.
            val splits = ArrayList<ExpenditureSplit>(count)
            for (i in 0 until count) {
                splits.add(ExpenditureSplit.CREATOR.createFromParcel(parcel))
            }
            return ExpenditureEntriesSplitsResponse(splits)
        }

        override fun newArray(size: Int): Array<ExpenditureEntriesSplitsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
