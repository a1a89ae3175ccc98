/*
 * Wraps a nullable list of ExpenditureEntry for parceling with the same flag, count and elements
 * layout used elsewhere in this package. Each entry is written inline by its own writeToParcel and
 * read back by ExpenditureEntry.CREATOR. Because no class name is stored, the reader must know the
 * element type.
 */
package dk.weldabex.android.mb1.feature.expenditure.transaction.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class ExpenditureEntriesUpdateRequest(val entries: List<ExpenditureEntry>?) : Parcelable {

    override fun toString(): String = StringLookup.get(18752) + entries + StringLookup.get(18753)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (entries == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(entries.size)
            for (entry in entries) {
                // Passes the caller's flags down so that nested entries, and their amounts, are
                // written under the same parcel flags.
                entry.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExpenditureEntriesUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenditureEntriesUpdateRequest {
            val entries = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                // Calls the creator directly once per element, consuming exactly the bytes each
                // entry wrote.
                ArrayList<ExpenditureEntry>(size).apply { repeat(size) { add(ExpenditureEntry.CREATOR.createFromParcel(parcel)) } }
            }
            return ExpenditureEntriesUpdateRequest(entries)
        }

        override fun newArray(size: Int): Array<ExpenditureEntriesUpdateRequest?> = arrayOfNulls(size)
    }
}
