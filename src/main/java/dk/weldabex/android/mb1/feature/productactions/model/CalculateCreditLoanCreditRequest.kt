/*
 * Wraps a single account id as a Parcelable request for a credit calculation. The id is written
 * and read as one nullable string, and Android rebuilds the object through the CREATOR field.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CalculateCreditLoanCreditRequest(
    var accountId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads exactly the one string that writeToParcel writes, so a null account id comes back as
     * null.
     */
    class CreditLoanCreditRequestCreator : Parcelable.Creator<CalculateCreditLoanCreditRequest> {
        override fun createFromParcel(parcel: Parcel) = CalculateCreditLoanCreditRequest(
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CalculateCreditLoanCreditRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CalculateCreditLoanCreditRequest> = CreditLoanCreditRequestCreator()
    }
}
