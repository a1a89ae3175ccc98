/*
 * Wraps one flag marking an agent as an info service and parcels it as a single int.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpenditureAgentInfoService(
    val isInfoService: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false. The creator treats any nonzero
        // value as true, so 1 reads back as true and 0 as false.
        dest.writeInt(if (isInfoService) 1 else 0)
    }

    class AgentInfoServiceCreator : Parcelable.Creator<ExpenditureAgentInfoService> {
        override fun createFromParcel(parcel: Parcel): ExpenditureAgentInfoService {
            return ExpenditureAgentInfoService(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ExpenditureAgentInfoService?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureAgentInfoService> = AgentInfoServiceCreator()
    }

}
