/*
 * Holds one rejected payment's details and moves them through an Android Parcel field by field.
 * writeToParcel writes twelve values in a fixed order, and PaymentCreator reads them back in that
 * same order, so adding, removing or reordering a field means changing both methods together. The
 * date and amount travel as Java-serialized objects and the rest as strings.
 */
package dk.weldabex.android.mb1.feature.message.startupwarningrejected.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup
import java.math.BigDecimal
import java.util.Date

@Keep
data class StartupWarningPayment(
	val urlDetail: String,
	val accountFrom: String,
	val accountTo: String,
	val date: Date,
	val dateTxt: String,
	val amount: BigDecimal,
	val amountTxt: String,
	val currency: String,
	val statusText: String,
	val textReceiver: String,
	val iconId: String,
	val groupName: String
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Builds the text from StringLookup pieces placed between the fields, instead of the data
	 * class's generated toString.
	 */
	override fun toString(): String {
		return StringLookup.get(24584) + urlDetail + StringLookup.get(24585) + accountFrom + StringLookup.get(24586) +
			accountTo + StringLookup.get(24587) + date + StringLookup.get(24588) + dateTxt + StringLookup.get(24589) +
			amount + StringLookup.get(24590) + amountTxt + StringLookup.get(24591) + currency + StringLookup.get(24592) +
			statusText + StringLookup.get(24593) + textReceiver + StringLookup.get(24594) + iconId +
			StringLookup.get(24595) + groupName + StringLookup.get(24596)
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(urlDetail)
		parcel.writeString(accountFrom)
		parcel.writeString(accountTo)
		// Date and BigDecimal are written with writeSerializable and read back with
		// readSerializable plus a cast, so this pair of calls must stay matched on both sides.
		parcel.writeSerializable(date)
		parcel.writeString(dateTxt)
		parcel.writeSerializable(amount)
		parcel.writeString(amountTxt)
		parcel.writeString(currency)
		parcel.writeString(statusText)
		parcel.writeString(textReceiver)
		parcel.writeString(iconId)
		parcel.writeString(groupName)
	}

	class PaymentCreator : Parcelable.Creator<StartupWarningPayment> {
		override fun createFromParcel(parcel: Parcel): StartupWarningPayment {
			// Each cast to String throws if the read value is null, so every string field must be
			// written non-null. Each read also moves the parcel position forward, which is why the
			// read order is fixed.
			val urlDetail = parcel.readString() as String
			val accountFrom = parcel.readString() as String
			val accountTo = parcel.readString() as String
			val date = parcel.readSerializable() as Date
			val dateTxt = parcel.readString() as String
			val amount = parcel.readSerializable() as BigDecimal
			val amountTxt = parcel.readString() as String
			val currency = parcel.readString() as String
			val statusText = parcel.readString() as String
			val textReceiver = parcel.readString() as String
			val iconId = parcel.readString() as String
			val groupName = parcel.readString() as String
			return StartupWarningPayment(
				urlDetail,
				accountFrom,
				accountTo,
				date,
				dateTxt,
				amount,
				amountTxt,
				currency,
				statusText,
				textReceiver,
				iconId,
				groupName
			)
		}

		override fun newArray(size: Int): Array<StartupWarningPayment?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StartupWarningPayment> = PaymentCreator()
	}
}
