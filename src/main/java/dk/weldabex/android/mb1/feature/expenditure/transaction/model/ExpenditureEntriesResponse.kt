/*
 * Holds one page of expenditure results: whether further browsing is possible, the id of the next
 * page, the payments and a setForFuture flag. It is parceled in the order browsePossible,
 * nextPageId, record, setForFuture. The payment list is stored as a presence flag, then a count,
 * then each MobileBankPayment through Java serialization. Writing the flag lets a null list and an
 * empty list (flag 1, size 0) survive the round trip as different values.
 */
package dk.weldabex.android.mb1.feature.expenditure.transaction.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import dk.weldabex.android.mb1.common.model.MobileBankPayment

import belnora.StringLookup

@Keep
data class ExpenditureEntriesResponse(
    val browsePossible: Boolean = false,
    val nextPageId: String?,
    val record: List<MobileBankPayment>?,
    val setForFuture: Boolean = false
) : Parcelable {

    override fun toString(): String =
        StringLookup.get(22909) + browsePossible + StringLookup.get(22910) + nextPageId +
        StringLookup.get(22911) + record + StringLookup.get(22912) + setForFuture + StringLookup.get(22913)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (browsePossible) 1 else 0)
        dest.writeString(nextPageId)
        if (record == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(record.size)
            // Each payment is serialized on its own through writeSerializable, so
            // MobileBankPayment must be Serializable, and the reader must read exactly record.size
            // objects back.
            record.forEach { dest.writeSerializable(it) }
        }
        dest.writeInt(if (setForFuture) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ExpenditureEntriesResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenditureEntriesResponse {
            val browsePossible = parcel.readInt() != 0
            val nextPageId = parcel.readString()
            // A 0 flag yields null without reading a size, matching the writer, which skips the
            // size for a null list.
            val record = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<MobileBankPayment>(size).apply {
                    // The cast throws ClassCastException if the parcel holds some other serialized
                    // type at this position.
                    repeat(size) { add(parcel.readSerializable() as MobileBankPayment) }
                }
            }
            val setForFuture = parcel.readInt() != 0
            return ExpenditureEntriesResponse(browsePossible, nextPageId, record, setForFuture)
        }

        override fun newArray(size: Int): Array<ExpenditureEntriesResponse?> = arrayOfNulls(size)
    }
}
