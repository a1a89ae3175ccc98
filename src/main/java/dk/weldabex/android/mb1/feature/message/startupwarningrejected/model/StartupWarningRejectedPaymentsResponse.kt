/*
 * Top-level rejected-payments message with a subject, body text and a list of customers, made
 * Parcelable so it can travel in a Parcel. Writing and reading nest: the response writes its
 * strings and a customer count, each customer writes its own payments, and ResponseCreator reads
 * the same layout back through StartupWarningCustomer.CREATOR.
 */
package dk.weldabex.android.mb1.feature.message.startupwarningrejected.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class StartupWarningRejectedPaymentsResponse(
	val subject: String,
	val text: String,
	val customers: List<StartupWarningCustomer>
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun toString(): String {
		return StringLookup.get(24910) + subject + StringLookup.get(24911) + text + StringLookup.get(24912) +
			customers + StringLookup.get(24913)
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(subject)
		parcel.writeString(text)
		parcel.writeInt(customers.size)
		customers.forEach { it.writeToParcel(parcel, flags) }
	}

	class ResponseCreator : Parcelable.Creator<StartupWarningRejectedPaymentsResponse> {
		override fun createFromParcel(parcel: Parcel): StartupWarningRejectedPaymentsResponse {
			val subject = parcel.readString() as String
			val text = parcel.readString() as String
			val customersSize = parcel.readInt()
			val customers = ArrayList<StartupWarningCustomer>(customersSize)
			repeat(customersSize) {
				// The customer creator reads exactly what that customer's writeToParcel wrote,
				// which leaves the parcel positioned at the next customer.
				customers.add(StartupWarningCustomer.CREATOR.createFromParcel(parcel))
			}
			return StartupWarningRejectedPaymentsResponse(subject, text, customers)
		}

		override fun newArray(size: Int): Array<StartupWarningRejectedPaymentsResponse?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StartupWarningRejectedPaymentsResponse> = ResponseCreator()
	}
}
