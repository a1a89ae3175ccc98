/*
 * Bundles four availability flags with two optional LoanAccount lists and flattens them into an
 * Android Parcel. Each flag becomes an int. Each list becomes a presence marker, then a count,
 * then each account's fields. CREATOR.createFromParcel reads the same sequence back and hands
 * every account to LoanAccount.CREATOR.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class GuideListResponse(
    val isLoanAvailable: Boolean = false,
    val isCreditAvailable: Boolean = false,
    val isNewLoanAvailable: Boolean = false,
    val isNewCreditAvailable: Boolean = false,
    val accountsLoan: List<LoanAccount>?,
    val accountsCredit: List<LoanAccount>?
) : Parcelable {
    override fun toString() =
        StringLookup.a(14550) + isLoanAvailable + StringLookup.a(14551) + isCreditAvailable + StringLookup.a(14552) + isNewLoanAvailable +
            StringLookup.a(14553) + isNewCreditAvailable + StringLookup.a(14554) + accountsLoan + StringLookup.a(14555) + accountsCredit +
            StringLookup.a(14556)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is written as 1 or 0; on reading, any nonzero int counts as true.
        parcel.writeInt(if (this.isLoanAvailable) 1 else 0)
        parcel.writeInt(if (this.isCreditAvailable) 1 else 0)
        parcel.writeInt(if (this.isNewLoanAvailable) 1 else 0)
        parcel.writeInt(if (this.isNewCreditAvailable) 1 else 0)
        // A leading 0 marks a null list and a 1 a present one, so null and empty stay distinct.
        // Null writes [0], an empty list writes [1, 0], and two accounts write [1, 2] followed by
        // five strings per account.
        if (accountsLoan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.accountsLoan.size)
            this.accountsLoan.forEach { it.writeToParcel(parcel, flags) }
        }
        if (accountsCredit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.accountsCredit.size)
            this.accountsCredit.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object CREATOR : Parcelable.Creator<GuideListResponse> {
        override fun createFromParcel(parcel: Parcel) = GuideListResponse(
            isLoanAvailable = parcel.readInt() != 0,
            isCreditAvailable = parcel.readInt() != 0,
            isNewLoanAvailable = parcel.readInt() != 0,
            isNewCreditAvailable = parcel.readInt() != 0,
            accountsLoan = if (parcel.readInt() == 0) null
            else {
                // This count sizes the ArrayList and drives the loop, so it must equal the number
                // of accounts written after it.
                val size = parcel.readInt()
                ArrayList<LoanAccount>(size).apply {
                    for (i in 0 until size) this.add(LoanAccount.CREATOR.createFromParcel(parcel))
                }
            },
            accountsCredit = if (parcel.readInt() == 0) null
            else {
                val size = parcel.readInt()
                ArrayList<LoanAccount>(size).apply {
                    for (i in 0 until size) this.add(LoanAccount.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<GuideListResponse>(size)
    }
}
