/*
 * Holds three optional outbox filter choices (account, customer and status) and moves them through
 * a Parcel. Account and customer use writeSerializable, while status is written as an int flag, 0
 * for null or 1 followed by the Status's own fields. ParcelCreator reads the values back in that
 * same order, so any change to the write sequence must be matched in the read sequence. isActive
 * reports whether any choice is set, ignoring a status that counts as a clear item.
 */
package dk.weldabex.android.mb1.feature.outbox.filter.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class FilterConfig(var account: Account?, var customer: Customer?, var status: Status?) :
    Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterConfig) return false

        if (account != other.account) return false
        if (customer != other.customer) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = account?.hashCode() ?: 0
        result = 31 * result + (customer?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringLookup.get(3777) + account + StringLookup.get(3778) + customer + StringLookup.get(3779) + status + StringLookup.get(3780)
    }

    fun isActive(): Boolean {
        // && binds tighter than ||, so this means account set, or customer set, or a status that
        // is not a clear item; the default config's Status() has statusNumber 1, counts as a clear
        // item, and so leaves the config inactive.
        return (account != null || customer != null || status != null && status?.isNotClearItem() == true)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(account)
        parcel.writeSerializable(customer)
        with(status) {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /** The default config under the name the group details screen uses. */
        fun empty(): FilterConfig = createDefault()

        @JvmField
        val CREATOR: Parcelable.Creator<FilterConfig> = ParcelCreator()

        /**
         * The default uses an empty Status rather than null, so a default config still writes flag
         * 1 and a Status to the parcel.
         */
        fun createDefault(): FilterConfig {
            return FilterConfig(
                null,
                null,
                Status()
            )
        }
    }

    class ParcelCreator : Parcelable.Creator<FilterConfig> {
        override fun createFromParcel(source: Parcel): FilterConfig {
            return FilterConfig(
                source.readSerializable() as Account?,
                source.readSerializable() as Customer?,
                source.let {
                    // This reads the presence flag written by writeToParcel; 0 means a null
                    // status, and any other value means Status fields follow.
                    if (0 == it.readInt()) {
                        null
                    } else {
                        Status.CREATOR.createFromParcel(it)
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FilterConfig?> {
            return arrayOfNulls(size)
        }
    }
}
