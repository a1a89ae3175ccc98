/*
 * Carries an account id, a term and a payment amount for a loan calculation as a Parcelable. The
 * write method and CreditLoanLoanRequestCreator share one layout: the string, then a presence flag
 * followed by the term only when it is set, then the payment as a serialized BigDecimal.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class CalculateCreditLoanLoanRequest(
    var accountId: String?,
    var term: Int?,
    var payment: BigDecimal?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        // A nullable term is preceded by a presence flag
        if (term == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(term ?: 0)
        }
        parcel.writeSerializable(payment)
    }

    override fun describeContents(): Int {
        return 0
    }

    class CreditLoanLoanRequestCreator : Parcelable.Creator<CalculateCreditLoanLoanRequest> {
        /**
         * A null term is written as the single int 0, so reading it must not consume a second int.
         * A term of 12 appears as 1 then 12.
         */
        override fun createFromParcel(parcel: Parcel) = CalculateCreditLoanLoanRequest(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readSerializable() as BigDecimal?
        )

        override fun newArray(size: Int): Array<CalculateCreditLoanLoanRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CalculateCreditLoanLoanRequest> = CreditLoanLoanRequestCreator()
    }
}
