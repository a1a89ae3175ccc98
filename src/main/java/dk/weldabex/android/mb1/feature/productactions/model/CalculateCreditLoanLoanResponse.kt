/*
 * Carries the result of a credit loan calculation: a term and a payment, each with a text, two
 * lists of detail rows, and the transaction id and grouped details it shares with
 * CalculateLoanResponse. Parceling is done entirely in this class. writeToParcel writes its own
 * fields first and then the two inherited ones in the same layout the base class uses.
 * CreditLoanResponseCreator reads them back in exactly that order, so any change to one side must
 * be mirrored in the other.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import belnora.StringLookup

/**
 * Overriding transactionId and details as var makes them reassignable here, while the same values
 * are also passed to the base constructor; the generated equals and hashCode cover all eight
 * constructor properties.
 */
@Keep
data class CalculateCreditLoanLoanResponse(
    var calculatedTerm: Int?,
    var calculatedTermTxt: String?,
    var calculatedPayment: BigDecimal?,
    var calculatedPaymentTxt: String?,
    var smallDetails: List<LoanCalculationDetail>?,
    var extraDetails: List<LoanCalculationDetail>?,

    override var transactionId: String?,
    override var details: List<LoanCalculationDetailGroup>?
) : CalculateLoanResponse(transactionId, details) {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the generated data-class string: each field, in declaration order, is placed
     * between resolved text fragments, and a null field prints as null.
     */
    override fun toString(): String {
        return StringLookup.resolveString(16136) + calculatedTerm + StringLookup.resolveString(16137) + calculatedTermTxt + StringLookup.resolveString(16138) +
            calculatedPayment + StringLookup.resolveString(16139) + calculatedPaymentTxt + StringLookup.resolveString(16140) +
            smallDetails + StringLookup.resolveString(16141) + extraDetails + StringLookup.resolveString(16142) +
            transactionId + StringLookup.resolveString(16143) + details + StringLookup.resolveString(16144)
    }

    /**
     * The base writeToParcel is not called; transactionId and details are written here at the end
     * instead. Each nullable Int and each list starts with a flag: calculatedTerm 12 gives 1, 12
     * and null gives only 0; a two-item smallDetails gives 1, 2, then both items' records; an
     * empty list gives 1, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (calculatedTerm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(calculatedTerm!!)
        }
        dest.writeString(calculatedTermTxt)
        // The BigDecimal goes through Java serialization, and the nullable cast on read accepts a
        // null result.
        dest.writeSerializable(calculatedPayment)
        dest.writeString(calculatedPaymentTxt)
        if (smallDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(smallDetails!!.size)
            for (i in smallDetails!!) {
                i.writeToParcel(dest, flags)
            }
        }
        if (extraDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(extraDetails!!.size)
            for (i in extraDetails!!) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(transactionId)
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(details!!.size)
            for (i in details!!) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalculateCreditLoanLoanResponse> = CreditLoanResponseCreator()
    }

    class CreditLoanResponseCreator : Parcelable.Creator<CalculateCreditLoanLoanResponse> {
        override fun createFromParcel(source: Parcel): CalculateCreditLoanLoanResponse {
            // Any nonzero flag counts as present, and the second readInt runs only in that case,
            // which matches the one or two ints writeToParcel emitted.
            val calculatedTerm: Int? = if (source.readInt() == 0) null else source.readInt()
            val calculatedTermTxt: String? = source.readString()
            val calculatedPayment: BigDecimal? = source.readSerializable() as BigDecimal?
            val calculatedPaymentTxt: String? = source.readString()
            // Each list is rebuilt with its recorded size as the initial capacity and one CREATOR
            // call per element, so an empty list comes back empty rather than null.
            val smallDetails: ArrayList<LoanCalculationDetail>? = if (source.readInt() == 0) null else {
                val size: Int = source.readInt()
                val list = ArrayList<LoanCalculationDetail>(size)
                for (i in 0 until size) {
                    list.add(LoanCalculationDetail.CREATOR.createFromParcel(source))
                }
                list
            }
            val extraDetails: ArrayList<LoanCalculationDetail>? = if (source.readInt() == 0) null else {
                val size: Int = source.readInt()
                val list = ArrayList<LoanCalculationDetail>(size)
                for (i in 0 until size) {
                    list.add(LoanCalculationDetail.CREATOR.createFromParcel(source))
                }
                list
            }
            val transactionId: String? = source.readString()
            val details: ArrayList<LoanCalculationDetailGroup>? = if (source.readInt() == 0) null else {
                val size: Int = source.readInt()
                val list = ArrayList<LoanCalculationDetailGroup>(size)
                for (i in 0 until size) {
                    list.add(LoanCalculationDetailGroup.CREATOR.createFromParcel(source))
                }
                list
            }
            return CalculateCreditLoanLoanResponse(calculatedTerm, calculatedTermTxt, calculatedPayment, calculatedPaymentTxt,
                smallDetails, extraDetails, transactionId, details)
        }

        override fun newArray(size: Int): Array<CalculateCreditLoanLoanResponse?> {
            return arrayOfNulls(size)
        }
    }
}
