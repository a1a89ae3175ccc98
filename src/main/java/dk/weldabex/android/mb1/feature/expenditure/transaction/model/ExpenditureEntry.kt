/*
 * Represents one expenditure entry: its id, the account, a setForFuture flag and a mutable list of
 * amount breakdowns. It is parceled in field order. The amounts list is written as a presence
 * flag, then a count, then each ExpenditureAmountEntry inline through its own writeToParcel, and
 * it is read back with ExpenditureAmountEntry.CREATOR. ExpenditureEntriesUpdateRequest nests
 * entries in its parcel by calling these methods directly.
 */
package dk.weldabex.android.mb1.feature.expenditure.transaction.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import dk.weldabex.android.mb1.feature.expenditure.category.model.ExpenditureAmountEntry

import belnora.StringLookup

@Keep
data class ExpenditureEntry(
    val entryId: String?,
    val accountId: String?,
    val setForFuture: Boolean = false,
    var amounts: ArrayList<ExpenditureAmountEntry>?
) : Parcelable {

    override fun toString(): String = StringLookup.get(1570) + entryId + StringLookup.get(1571) + accountId +
        StringLookup.get(1572) + setForFuture + StringLookup.get(1573) + amounts + StringLookup.get(1574)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryId)
        dest.writeString(accountId)
        dest.writeInt(if (setForFuture) 1 else 0)
        if (amounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Kotlin cannot smart-cast a mutable property after the null check, hence the !! on
            // each access.
            dest.writeInt(amounts!!.size)
            for (amount in amounts!!) {
                amount.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ExpenditureEntry> {
        override fun createFromParcel(parcel: Parcel): ExpenditureEntry {
            val entryId = parcel.readString()
            val accountId = parcel.readString()
            val setForFuture = parcel.readInt() != 0
            // A 0 flag maps back to null, while flag 1 with size 0 gives an empty list.
            val amounts = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<ExpenditureAmountEntry>(size).apply { repeat(size) { add(ExpenditureAmountEntry.CREATOR.createFromParcel(parcel)) } }
            }
            return ExpenditureEntry(entryId, accountId, setForFuture, amounts)
        }

        override fun newArray(size: Int): Array<ExpenditureEntry?> = arrayOfNulls(size)
    }
}
