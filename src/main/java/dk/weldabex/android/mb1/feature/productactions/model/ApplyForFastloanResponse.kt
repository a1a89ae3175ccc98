/*
 * Holds the outcome of a fast-loan application: a nullable receipt text, a flag for an extended
 * receipt and a nullable telephone number, made Parcelable. The three values are written as
 * string, int, string and read back in that order by the nested creator, so the Boolean in the
 * middle must stay an int slot on both sides.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class ApplyForFastloanResponse(
    val receiptText: String?,
    val isExtendedReceipt: Boolean = false,
    val telephoneno: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplyForFastloanResponse) return false

        if (receiptText != other.receiptText) {
            return false
        }
        if (isExtendedReceipt != other.isExtendedReceipt) {
            return false
        }
        if (telephoneno != other.telephoneno) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = receiptText?.hashCode() ?: 0
        // isExtendedReceipt adds 1231 when true and 1237 when false, so two responses that differ
        // only in that flag get different hashes.
        result = 31 * result + isExtendedReceipt.hashCode()
        result = 31 * result + (telephoneno?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return StringLookup.get(14242) + receiptText + StringLookup.get(14243) + isExtendedReceipt +
            StringLookup.get(14244) + telephoneno + StringLookup.get(14245)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(receiptText)
        // The reader maps any nonzero int back to true.
        dest.writeInt(if (isExtendedReceipt) 1 else 0)
        dest.writeString(telephoneno)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyForFastloanResponse> =
            ApplyForFastloanResponseCreator()
    }

    class ApplyForFastloanResponseCreator : Parcelable.Creator<ApplyForFastloanResponse> {
        override fun createFromParcel(source: Parcel) =
            ApplyForFastloanResponse(
                source.readString(),
                source.readInt() != 0,
                source.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<ApplyForFastloanResponse>(size)
    }
}
