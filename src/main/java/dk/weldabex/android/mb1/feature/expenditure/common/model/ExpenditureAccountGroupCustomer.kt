/*
 * Pairs a customer id and account holder with that customer's list of MobileBankAccount entries
 * and parcels them. The list is written as a presence flag, then a count, then for each entry a
 * flag followed by the account's own parcel data when that flag is 1. createFromParcel walks the
 * same sequence, so a two-account list appears after the two strings as 1, 2, 1, <account>, 1,
 * <account>. A null list is just a single 0 after the strings.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dk.weldabex.android.mb1.common.model.MobileBankAccount
import belnora.StringLookup

@Keep
data class ExpenditureAccountGroupCustomer(
    val costumerId: String?,
    val accountholder: String?,
    val accountGroupAccounts: List<MobileBankAccount>?
) : Parcelable {
    override fun toString(): String {
        return StringLookup.resolveString(22362) + costumerId +
        StringLookup.resolveString(22363) + accountholder +
        StringLookup.resolveString(22364) + accountGroupAccounts +
        StringLookup.resolveString(22365)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(costumerId)
        dest.writeString(accountholder)
        // A 0 marks a null list and nothing else about the list is written, so the reader stops
        // after that flag and builds the object with a null list.
        if(accountGroupAccounts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accountGroupAccounts.size)
            for(i in 0.until(accountGroupAccounts.size)) {
                val curObj = accountGroupAccounts[i]
                // Each entry gets its own flag so the reader knows whether account data follows;
                // an entry flagged 0 is read back as a null element.
                if(curObj == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    curObj.writeToParcel(dest, flags)
                }
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<ExpenditureAccountGroupCustomer> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ExpenditureAccountGroupCustomer {
            val mycostumerId: String? = parcel.readString()
            val myaccountholder: String? = parcel.readString()
            val myaccountGroupAccounts: List<MobileBankAccount>?
            val hasnull = parcel.readInt()
            if(hasnull == 0) {
                myaccountGroupAccounts = null
            } else {
                val size = parcel.readInt()
                // Capacity comes from the count just read, and the loop reads exactly that many
                // flag-plus-entry pairs in write order.
                val result: ArrayList<MobileBankAccount?> = ArrayList(size)
                for(i in 0.until(size)) {
                    val hasnull = parcel.readInt()
                    result.add(if(hasnull == 0) null else MobileBankAccount.CREATOR.createFromParcel(parcel))
                }
                // Entries may be null, as written by writeToParcel
                myaccountGroupAccounts = result as List<MobileBankAccount>
            }
            return ExpenditureAccountGroupCustomer(
                costumerId = mycostumerId,
                accountholder = myaccountholder,
                accountGroupAccounts = myaccountGroupAccounts
            )
        }
        override fun newArray(size: Int): Array<ExpenditureAccountGroupCustomer?> {
            return arrayOfNulls(size)
        }
    }
}
