/*
 * Carries one customer's name and that customer's rejected payments through an Android Parcel.
 * writeToParcel writes the name, then a count, then each payment in turn. CustomerCreator reads
 * them back in that same order, and the enclosing response nests these records, so both sides must
 * keep the same layout.
 */
package dk.weldabex.android.mb1.feature.message.startupwarningrejected.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class StartupWarningCustomer(
	val customerName: String,
	val payments: List<StartupWarningPayment>
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun toString(): String {
		return StringLookup.get(6445) + customerName + StringLookup.get(6446) + payments + StringLookup.get(6447)
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(customerName)
		// The count tells the reader how many payment records follow; an empty list writes 0 and
		// reads back as an empty list.
		parcel.writeInt(payments.size)
		payments.forEach { it.writeToParcel(parcel, flags) }
	}

	class CustomerCreator : Parcelable.Creator<StartupWarningCustomer> {
		override fun createFromParcel(parcel: Parcel): StartupWarningCustomer {
			val customerName = parcel.readString() as String
			val paymentsSize = parcel.readInt()
			val payments = ArrayList<StartupWarningPayment>(paymentsSize)
			repeat(paymentsSize) {
				payments.add(StartupWarningPayment.CREATOR.createFromParcel(parcel))
			}
			return StartupWarningCustomer(customerName, payments)
		}

		override fun newArray(size: Int): Array<StartupWarningCustomer?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StartupWarningCustomer> = CustomerCreator()
	}
}
