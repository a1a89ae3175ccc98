/*
 * Carries the fields for updating an expenditure agent: ids, amount limits held as strings, alarm
 * switches, name, type and category ids. writeToParcel emits twelve values in a fixed order, and
 * the creator reads them back in that same order, so the two lists must be changed together.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpenditureAgentUpdateRequest(
    val agentId: String?,
    val accountGroupId: String?,
    val maximumAmount: String?,
    val warningAmount: String?,
    val useWarningAlarm: Boolean = false,
    val useMaxAlarm: Boolean = false,
    val agentName: String?,
    val agentType: String?,
    val accountId: String?,
    val categoryId: String?,
    val subCategoryId: String,
    val isShared: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(agentId)
        dest.writeString(accountGroupId)
        dest.writeString(maximumAmount)
        dest.writeString(warningAmount)
        // Booleans are written as ints, 1 for true and 0 for false, and are read back with != 0.
        dest.writeInt(if (useWarningAlarm) 1 else 0)
        dest.writeInt(if (useMaxAlarm) 1 else 0)
        dest.writeString(agentName)
        dest.writeString(agentType)
        dest.writeString(accountId)
        dest.writeString(categoryId)
        // subCategoryId is the one non-null string, so the creator reads it with !!.
        dest.writeString(subCategoryId)
        // isShared is the last value written, so it must be the last value read.
        dest.writeInt(if (isShared) 1 else 0)
    }

    class AgentUpdateRequestCreator : Parcelable.Creator<ExpenditureAgentUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenditureAgentUpdateRequest {
            // Named arguments only label the values; the read calls still run from top to bottom,
            // so their order must match writeToParcel. For example, swapping the two alarm reads
            // would quietly exchange useWarningAlarm and useMaxAlarm.
            return ExpenditureAgentUpdateRequest(
                agentId = parcel.readString(),
                accountGroupId = parcel.readString(),
                maximumAmount = parcel.readString(),
                warningAmount = parcel.readString(),
                useWarningAlarm = parcel.readInt() != 0,
                useMaxAlarm = parcel.readInt() != 0,
                agentName = parcel.readString(),
                agentType = parcel.readString(),
                accountId = parcel.readString(),
                categoryId = parcel.readString(),
                subCategoryId = parcel.readString()!!,
                isShared = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExpenditureAgentUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureAgentUpdateRequest> = AgentUpdateRequestCreator()
    }

}
