/*
 * Request carrying the id of the agent to delete, parcelled as one string that the nested creator
 * reads back.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpenditureAgentDeleteRequest(
    val agentId: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is the only value written, so the creator reads exactly one string.
        dest.writeString(agentId)
    }

    class AgentDeleteRequestCreator : Parcelable.Creator<ExpenditureAgentDeleteRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenditureAgentDeleteRequest {
            // The !! throws on a null string, which matches the non-null agentId type.
            return ExpenditureAgentDeleteRequest(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ExpenditureAgentDeleteRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureAgentDeleteRequest> = AgentDeleteRequestCreator()
    }

}
