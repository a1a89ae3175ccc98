/*
 * Holds one label and value pair with an optional value type, as a transaction detail item that
 * can travel as Serializable or Parcelable; its Parcel form writes the three strings in the order
 * the creator reads them back.
 */
package dk.weldabex.android.mb1.feature.transaction.details.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.io.Serializable

import items.TransactionDetailItem

@Keep
class TransactionDetailsPairInfo(
    var label: String,
    var value: String,
    val valueType: String?
): Serializable, Parcelable, TransactionDetailItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(valueType)
    }

    class TransactionDetailsPairInfoCreator : Parcelable.Creator<TransactionDetailsPairInfo> {
        override fun createFromParcel(parcel: Parcel): TransactionDetailsPairInfo {
            return TransactionDetailsPairInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransactionDetailsPairInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionDetailsPairInfo> = TransactionDetailsPairInfoCreator()
    }

}
