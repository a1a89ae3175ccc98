/*
 * Describes one status filter choice as an optional name and a number, and writes both to a Parcel
 * as a string and then an int, which ParcelCreator reads back in that order. A status is a clear
 * item when its name is null or blank or its number is 1, the default. FilterConfig.isActive uses
 * isNotClearItem to ignore such entries.
 */
package dk.weldabex.android.mb1.feature.outbox.filter.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class Status(val statusName: String? = null, val statusNumber: Int = 1): Parcelable {

    fun isDefault() = statusNumber == 1

    private fun isClearItem(): Boolean {
        // For example, Status("Sent", 1) is a clear item despite having a name, while
        // Status("Sent", 2) is not.
        return statusName == null || statusName.isBlank() || isDefault()
    }

    fun isNotClearItem() = !isClearItem()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusName)
        parcel.writeInt(statusNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Status) return false

        if (statusName != other.statusName) return false
        if (statusNumber != other.statusNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = statusName?.hashCode() ?: 0
        result = 31 * result + statusNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return StringLookup.get(18926) + statusName + StringLookup.get(18927) + statusNumber + StringLookup.get(18928)
    }

    companion object {
        init {
            // Prepares the string table for this class
            StringLookup.prepare(Status::class.java, 102)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Status> = ParcelCreator()
        const val DEFAULT_STATUS_NUMBER = 0
    }

    class ParcelCreator : Parcelable.Creator<Status> {
        override fun createFromParcel(source: Parcel): Status {
            return Status(source.readString(), source.readInt())
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
