/*
 * Carries the receipt text returned for a credit application and parcels it as a single nullable
 * string, which the private constructor reads back through CREATOR.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ApplyForCreditLoanCreditResponse(
        val receiptText: String?
) : Parcelable {

    private constructor(source: Parcel) : this(
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(receiptText)
    }

    class CreditResponseCreator : Parcelable.Creator<ApplyForCreditLoanCreditResponse> {

        override fun createFromParcel(source: Parcel): ApplyForCreditLoanCreditResponse = ApplyForCreditLoanCreditResponse(source)

        override fun newArray(size: Int) = arrayOfNulls<ApplyForCreditLoanCreditResponse?>(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, so the platform can find it when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyForCreditLoanCreditResponse> = CreditResponseCreator()
    }
}
