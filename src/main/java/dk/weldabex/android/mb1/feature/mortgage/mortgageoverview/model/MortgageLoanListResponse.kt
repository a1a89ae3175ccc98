/*
 * Carries a nullable list of mortgage loans across Android Parcel boundaries. writeToParcel and
 * CREATOR must agree on one layout: an int flag (0 for a null list, 1 otherwise), then the size,
 * then each loan as MortgageLoan writes itself. Equality and hashing depend only on the list, so
 * two responses holding equal loan lists are equal.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class MortgageLoanListResponse(

    val mortgageLoanList: List<MortgageLoan>?

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MortgageLoanListResponse) return false

        if (mortgageLoanList != other.mortgageLoanList) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, which matches equals treating two null lists as equal.
        return mortgageLoanList?.hashCode() ?: 0
    }

    override fun toString(): String {
        return StringLookup.get(4398) + mortgageLoanList + StringLookup.get(4399)
    }

    override fun writeToParcel(p: Parcel, flags: Int) {
        if (mortgageLoanList == null) p.writeInt(0)
        else {
            p.writeInt(1)
            p.writeInt(mortgageLoanList.size)
            // Loans go into the same parcel in list order, and CREATOR reads them back in that
            // order, so a list of 3 comes back as 3 loans in the same sequence.
            mortgageLoanList.forEach { it.writeToParcel(p, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MortgageLoanListResponse> {
            override fun createFromParcel(parcel: Parcel): MortgageLoanListResponse {
                // A leading 0 marks a null list, otherwise the size and the items follow
                val list = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<MortgageLoan>(size).apply {
                        repeat(size) { add(MortgageLoan.CREATOR.createFromParcel(parcel)) }
                    }
                }
                return MortgageLoanListResponse(list)
            }

            override fun newArray(size: Int): Array<MortgageLoanListResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
