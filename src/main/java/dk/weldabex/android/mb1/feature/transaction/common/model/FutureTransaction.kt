/*
 * Describes one scheduled transaction, with raw amounts, preformatted display texts, accounts and
 * a date, and can be passed between Android components as a Parcel. amountTxtWithCurrency builds
 * display text from amountTxt and currency. writeToParcel and CREATOR.createFromParcel must list
 * the fields in the same order, or every later read picks up the wrong value.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.res.StringIds
import java.math.BigDecimal
import java.time.LocalDate
import belnora.StringLookup

@Keep
data class FutureTransaction(
    val paymentType: String,
    val urlDetail: String,
    val accountFrom: String,
    val accountTo: String,
    val date: LocalDate,
    val amount: BigDecimal,
    val amountTxt: String,
    val currency: String,
    val statusText: String,
    val textReceiver: String,
    val shortTextReceiver: String,
    val iconId: String,
    val middleBalance: BigDecimal,
    val middleBalanceTxt: String
) : Parcelable {

    // The currency is only appended when it differs from the default one
    fun amountTxtWithCurrency(context: Context): String {
        // The default currency is read from string resources on each call. A currency that differs
        // from it is joined to amountTxt after the text that StringLookup resolves for a fixed id.
        return if (currency == context.getString(StringIds.defaultCurrency)) {
            amountTxt
        } else {
            amountTxt.plus(StringLookup.resolveString(14980)).plus(currency)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * date, amount and middleBalance go through Java serialization, since LocalDate and BigDecimal
     * are Serializable. Every other field is written as a string, in constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
        parcel.writeString(urlDetail)
        parcel.writeString(accountFrom)
        parcel.writeString(accountTo)
        parcel.writeSerializable(date)
        parcel.writeSerializable(amount)
        parcel.writeString(amountTxt)
        parcel.writeString(currency)
        parcel.writeString(statusText)
        parcel.writeString(textReceiver)
        parcel.writeString(shortTextReceiver)
        parcel.writeString(iconId)
        parcel.writeSerializable(middleBalance)
        parcel.writeString(middleBalanceTxt)
    }

    companion object CREATOR : Parcelable.Creator<FutureTransaction> {
        override fun createFromParcel(parcel: Parcel): FutureTransaction {
            // readString returns String?, so these locals are nullable. They are asserted with !!
            // when the object is built, and a null string there throws NullPointerException.
            val paymentType: String?
            val urlDetail: String?
            val accountFrom: String?
            val accountTo: String?
            val date: LocalDate
            val amount: BigDecimal
            val amountTxt: String?
            val currency: String?
            val statusText: String?
            val textReceiver: String?
            val shortTextReceiver: String?
            val iconId: String?
            val middleBalance: BigDecimal
            val middleBalanceTxt: String?

            paymentType = parcel.readString()
            urlDetail = parcel.readString()
            accountFrom = parcel.readString()
            accountTo = parcel.readString()
            // readSerializable returns Serializable?, and the as cast throws if the value read is
            // null or of another type.
            date = parcel.readSerializable() as LocalDate
            amount = parcel.readSerializable() as BigDecimal
            amountTxt = parcel.readString()
            currency = parcel.readString()
            statusText = parcel.readString()
            textReceiver = parcel.readString()
            shortTextReceiver = parcel.readString()
            iconId = parcel.readString()
            middleBalance = parcel.readSerializable() as BigDecimal
            middleBalanceTxt = parcel.readString()

            return FutureTransaction(
                paymentType!!,
                urlDetail!!,
                accountFrom!!,
                accountTo!!,
                date,
                amount,
                amountTxt!!,
                currency!!,
                statusText!!,
                textReceiver!!,
                shortTextReceiver!!,
                iconId!!,
                middleBalance,
                middleBalanceTxt!!
            )
        }

        /**
         * Gives the Parcelable machinery an empty array of the requested size, to be filled later.
         */
        override fun newArray(size: Int): Array<FutureTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
