/*
 * Groups a list of service fees with an optional agent info service and writes them into a Parcel.
 * The layout is the reverse of ExpenditureAgentsResponse: the fee count and fees come first, then
 * the presence flag and the optional value. createFromParcel reads in exactly this order, so
 * reordering either side breaks decoding of this object and of everything after it in the parcel.
 * Each fee is written and read by ExpenditureAgentsInfoServiceFee's own writer and CREATOR.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class ExpenditureInfoServiceResponse(
    val expenditureAgentsInfoServiceFee: List<ExpenditureAgentsInfoServiceFee>,
    val expenditureAgentInfoService: ExpenditureAgentInfoService?
) : Parcelable {

    override fun describeContents() = 0

    override fun toString(): String {
        // Both values are placed between strings resolved through StringLookup, and the fee list
        // uses its own toString.
        return StringLookup.resolveString(15072) + expenditureAgentsInfoServiceFee + StringLookup.resolveString(15073) + expenditureAgentInfoService + StringLookup.resolveString(15074)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the size first lets createFromParcel preallocate and loop. With two fees, the
        // stream starts with 2, then the first fee's six values, then the second fee's six values.
        dest.writeInt(expenditureAgentsInfoServiceFee.size)
        expenditureAgentsInfoServiceFee.forEach { expenditureAgentsInfoServiceFee ->
            expenditureAgentsInfoServiceFee.writeToParcel(dest, flags)
        }
        // presence flag precedes the optional value
        when {
            expenditureAgentInfoService == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                expenditureAgentInfoService.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureInfoServiceResponse> = object : Parcelable.Creator<ExpenditureInfoServiceResponse> {
            override fun createFromParcel(parcel: Parcel): ExpenditureInfoServiceResponse {
                val size: Int = parcel.readInt()
                val expenditureAgentsInfoServiceFee: MutableList<ExpenditureAgentsInfoServiceFee> = ArrayList(size)
                for (index in 0 until size) {
                    expenditureAgentsInfoServiceFee.add(ExpenditureAgentsInfoServiceFee.CREATOR.createFromParcel(parcel))
                }
                // The second argument is evaluated after the fee loop, so the presence flag is
                // read only once all fees are consumed. A 0 flag gives null and reads nothing
                // further.
                return ExpenditureInfoServiceResponse(
                    expenditureAgentsInfoServiceFee,
                    if (parcel.readInt() == 0) null else ExpenditureAgentInfoService.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<ExpenditureInfoServiceResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
