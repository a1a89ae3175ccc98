/*
 * Carries one nullable receipt text returned for a credit-loan application and makes it a
 * Parcelable. writeToParcel writes that single string, and the nested creator reads it back from
 * the same position, so the writer and the creator must stay in step.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class ApplyForCreditLoanLoanResponse(val receiptText: String?) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplyForCreditLoanLoanResponse) return false

        if (receiptText != other.receiptText) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return receiptText?.hashCode() ?: 0
    }

    override fun toString(): String {
        // Wraps the receipt text between two fixed strings fetched from StringLookup by key; a
        // null receipt appears as the text null.
        return StringLookup.get(24461) + receiptText + StringLookup.get(24462)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(receiptText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyForCreditLoanLoanResponse> =
            ApplyForCreditLoanLoanResponseCreator()
    }

    class ApplyForCreditLoanLoanResponseCreator :
        Parcelable.Creator<ApplyForCreditLoanLoanResponse> {
        override fun createFromParcel(source: Parcel) =
            ApplyForCreditLoanLoanResponse(
                source.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<ApplyForCreditLoanLoanResponse>(size)
    }
}
