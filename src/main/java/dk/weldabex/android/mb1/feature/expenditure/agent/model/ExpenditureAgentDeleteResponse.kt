/*
 * Response holding an optional message from an agent deletion, parcelled as a single string.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpenditureAgentDeleteResponse(
    val message: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null message is recorded as null by writeString and returned as null by readString, so
        // null survives the round trip.
        dest.writeString(message)
    }

    class AgentDeleteResponseCreator : Parcelable.Creator<ExpenditureAgentDeleteResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenditureAgentDeleteResponse {
            return ExpenditureAgentDeleteResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<ExpenditureAgentDeleteResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureAgentDeleteResponse> = AgentDeleteResponseCreator()
    }

}
