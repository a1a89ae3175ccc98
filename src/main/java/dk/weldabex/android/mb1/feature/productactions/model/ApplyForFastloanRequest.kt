/*
 * Bundles a transaction id and two account references for a fast-loan application so they can be
 * compared, printed and passed through a Parcel. All three are nullable and mutable. writeToParcel
 * emits them as three strings in declaration order, and the creator reads three strings back in
 * that same order, so swapping two writes would silently swap the accounts on the reading side.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class ApplyForFastloanRequest(
    var transactionId: String?,
    var depositAccount: String?,
    var debitAccount: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplyForFastloanRequest) return false

        if (transactionId != other.transactionId) {
            return false
        }
        if (depositAccount != other.depositAccount) {
            return false
        }
        if (debitAccount != other.debitAccount) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Uses the standard 31-based combination with null counted as 0; when all three fields are
        // null the result stays 0, because 31*0+0 is still 0.
        var result = transactionId?.hashCode() ?: 0
        result = 31 * result + (depositAccount?.hashCode() ?: 0)
        result = 31 * result + (debitAccount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringLookup.get(27234) + transactionId + StringLookup.get(27235) + depositAccount +
            StringLookup.get(27236) + debitAccount + StringLookup.get(27237)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes is the parcel layout: transactionId, then depositAccount, then
        // debitAccount.
        dest.writeString(transactionId)
        dest.writeString(depositAccount)
        dest.writeString(debitAccount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyForFastloanRequest> = ApplyForFastloanRequestCreator()
    }

    class ApplyForFastloanRequestCreator : Parcelable.Creator<ApplyForFastloanRequest> {
        override fun createFromParcel(source: Parcel) =
            ApplyForFastloanRequest(
                source.readString(),
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<ApplyForFastloanRequest>(size)
    }
}
