/*
 * Carries a transaction amount as BigDecimal and as text, plus an optional date, currency and
 * own-statement text, and implements Parcelable by hand, so writeToParcel and HeaderDetailsCreator
 * must keep the same field order.
 */
package dk.weldabex.android.mb1.feature.transaction.details.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class HeaderDetails (
    val amount: BigDecimal,
    val amountTxt: String,
    val paymentDate: String?,
    val currency: String?,
    val textToOwnAccountStatement: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The amount is written as a Serializable, so createFromParcel casts it back to
        // BigDecimal; a Parcel holds no field names, so writes and reads must stay in this order.
        parcel.writeSerializable(amount)
        parcel.writeString(amountTxt)
        parcel.writeString(paymentDate)
        parcel.writeString(currency)
        parcel.writeString(textToOwnAccountStatement)
    }

    class HeaderDetailsCreator : Parcelable.Creator<HeaderDetails> {
        override fun createFromParcel(parcel: Parcel): HeaderDetails {
            return HeaderDetails(
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HeaderDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeaderDetails> = HeaderDetailsCreator()
    }

}
