/*
 * Combines an account group with its customers and parcels both. Each part is preceded by a 0/1
 * presence int. A present group is written inline by its own writeToParcel, and a present customer
 * list adds a count and then each customer's parcel data, with no flag per entry. createFromParcel
 * reads the flags, the count and the nested objects in that same order, so a null group with an
 * empty list is encoded as 0, 1, 0.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class ExpenditureAccountGroupInfoResponse(
    val accountGroup: ExpenditureAccountGroup?,
    val accountGroupCostumers: List<ExpenditureAccountGroupCustomer>?
) : Parcelable {
    override fun toString(): String {
        return StringLookup.resolveString(424) + accountGroup +
        StringLookup.resolveString(425) + accountGroupCostumers +
        StringLookup.resolveString(426)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(accountGroup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested fields follow directly in the same parcel, so
            // ExpenditureAccountGroup.CREATOR must consume exactly what this call writes for the
            // next flag to line up.
            accountGroup.writeToParcel(dest, flags)
        }
        if(accountGroupCostumers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(accountGroupCostumers.size)
            for(i in 0.until(accountGroupCostumers.size)) {
                val curObj = accountGroupCostumers[i]
                // Unlike the account entries inside each customer, customers here carry no null
                // flag; the reader calls the customer CREATOR once for each counted entry.
                curObj.writeToParcel(dest, flags)
            }
        }
    }
    companion object CREATOR : Parcelable.Creator<ExpenditureAccountGroupInfoResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenditureAccountGroupInfoResponse {
            val myaccountGroup: ExpenditureAccountGroup?
            var hasnull = parcel.readInt()
            if(hasnull == 0) {
                myaccountGroup = null
            } else {
                myaccountGroup = ExpenditureAccountGroup.CREATOR.createFromParcel(parcel)
            }
            val myaccountGroupCostumers: List<ExpenditureAccountGroupCustomer>?
            hasnull = parcel.readInt()
            if(hasnull == 0) {
                myaccountGroupCostumers = null
            } else {
                val size = parcel.readInt()
                val result: ArrayList<ExpenditureAccountGroupCustomer> = ArrayList(size)
                for(i in 0.until(size)) {
                    result.add(ExpenditureAccountGroupCustomer.CREATOR.createFromParcel(parcel))
                }
                myaccountGroupCostumers = result
            }
            return ExpenditureAccountGroupInfoResponse(
                accountGroup = myaccountGroup,
                accountGroupCostumers = myaccountGroupCostumers
            )
        }
        override fun newArray(size: Int): Array<ExpenditureAccountGroupInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
