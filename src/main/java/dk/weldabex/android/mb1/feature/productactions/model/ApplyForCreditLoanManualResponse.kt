/*
 * Wraps the nullable receipt text from a manual credit-loan application as a Parcelable, and
 * equality, hashing and text output all depend on that one field. The parcel holds only that
 * string, so the writer and the nested creator each handle exactly one string slot.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class ApplyForCreditLoanManualResponse(val receiptText: String?) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplyForCreditLoanManualResponse) return false

        if (receiptText != other.receiptText) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Two instances with null receipts both hash to 0 and compare equal, which matches the
        // null-safe check in equals.
        return receiptText?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringLookup.get(362) + receiptText + StringLookup.get(363)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(receiptText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyForCreditLoanManualResponse> =
            ApplyForCreditLoanManualResponseCreator()
    }

    class ApplyForCreditLoanManualResponseCreator :
        Parcelable.Creator<ApplyForCreditLoanManualResponse> {
        override fun createFromParcel(source: Parcel) =
            ApplyForCreditLoanManualResponse(
                source.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<ApplyForCreditLoanManualResponse>(size)
    }
}
