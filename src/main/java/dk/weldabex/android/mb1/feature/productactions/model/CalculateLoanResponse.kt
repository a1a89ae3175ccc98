/*
 * Base loan calculation response holding a transaction id and a list of detail groups. It is
 * parceled as the id string, then a presence flag, the size and each group's own record.
 * CalculateCreditLoanLoanResponse overrides both properties and writes its own longer layout, so
 * LoanResponseCreator only rebuilds plain instances of this class.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
open class CalculateLoanResponse(
    open val transactionId: String?,
    open val details: List<LoanCalculationDetailGroup>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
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
        val CREATOR: Parcelable.Creator<CalculateLoanResponse> = LoanResponseCreator()
    }

    /**
     * Reads a null list when the flag is 0. Otherwise it reads the size and calls
     * LoanCalculationDetailGroup.CREATOR that many times, so a size of 3 consumes three group
     * records and 0 yields an empty list.
     */
    class LoanResponseCreator : Parcelable.Creator<CalculateLoanResponse> {
        override fun createFromParcel(source: Parcel): CalculateLoanResponse {
            val transactionId = source.readString()
            val details: ArrayList<LoanCalculationDetailGroup>? = if (source.readInt() == 0) null else {
                val size: Int = source.readInt()
                val list = ArrayList<LoanCalculationDetailGroup>(size)
                for (i in 0 until size) {
                    list.add(LoanCalculationDetailGroup.CREATOR.createFromParcel(source))
                }
                list
            }
            return CalculateLoanResponse(
                transactionId,
                details
            )
        }

        override fun newArray(size: Int): Array<CalculateLoanResponse?> {
            return arrayOfNulls(size)
        }
    }
}
