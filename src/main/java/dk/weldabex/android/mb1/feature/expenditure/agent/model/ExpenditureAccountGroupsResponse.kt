/*
 * Holds an optional list of expenditure account groups and flattens it into a Parcel as a presence
 * flag, then a count, then each group in order. The nested creator reads that same layout back to
 * rebuild the response.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dk.weldabex.android.mb1.feature.expenditure.common.model.ExpenditureAccountGroup

@Keep
data class ExpenditureAccountGroupsResponse(
    val groups: List<ExpenditureAccountGroup>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = groups
        // A null list is written as a single 0 flag so the creator can restore null; an empty list
        // instead gives flag 1 and count 0.
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)

            // Groups are written back to back with no per-group length, so each group's own write
            // must match its CREATOR's read.
            for (group in list) {
                group.writeToParcel(dest, flags)
            }
        }
    }

    class AccountGroupsResponseCreator : Parcelable.Creator<ExpenditureAccountGroupsResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenditureAccountGroupsResponse {
            // For example, flag 1 and count 2 read two groups, while flag 0 yields a null list.
            val arrayList = if (parcel.readInt() != 0) {
                val readInt = parcel.readInt()
                val arrayList = ArrayList<ExpenditureAccountGroup>(readInt)
                for (i in 0 until readInt) {
                    arrayList.add(ExpenditureAccountGroup.CREATOR.createFromParcel(parcel))
                }
                arrayList
            } else {
                null
            }
            return ExpenditureAccountGroupsResponse(arrayList)
        }

        override fun newArray(size: Int): Array<ExpenditureAccountGroupsResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureAccountGroupsResponse> = AccountGroupsResponseCreator()
    }
}
