/*
 * Carries an optional info-service response and a list of agents, and writes both into a Parcel by
 * hand. writeToParcel first emits an int presence flag (0 absent, 1 present), then the nested
 * response if present. It then writes the agent count followed by each agent, and createFromParcel
 * reads the same sequence back. The parcel has no field markers, so each nested writer and CREATOR
 * must consume exactly what it produced, or every later read shifts.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class ExpenditureAgentsResponse(
    val expenditureInfoService: ExpenditureInfoServiceResponse?,
    val expenditureAgents: List<ExpenditureAgent>
) : Parcelable {

    override fun describeContents() = 0

    override fun toString(): String {
        return StringLookup.resolveString(15796) + expenditureInfoService + StringLookup.resolveString(15797) + expenditureAgents + StringLookup.resolveString(15798)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence flag precedes the optional value
        when {
            expenditureInfoService == null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                expenditureInfoService.writeToParcel(dest, flags)
            }
        }
        // The count lets the reader size the list before reading; an empty list writes just 0 and
        // reads back as an empty list.
        dest.writeInt(expenditureAgents.size)
        expenditureAgents.forEach { expenditureAgent ->
            expenditureAgent.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureAgentsResponse> = object : Parcelable.Creator<ExpenditureAgentsResponse> {
            override fun createFromParcel(parcel: Parcel): ExpenditureAgentsResponse {
                // Reading mirrors writing: the flag int is consumed first, and only a non-zero
                // flag leads to the nested read.
                val expenditureInfoService = when {
                    (parcel.readInt() == 0) -> null
                    else -> ExpenditureInfoServiceResponse.CREATOR.createFromParcel(parcel)
                }
                val size: Int = parcel.readInt()
                val expenditureAgents: MutableList<ExpenditureAgent> = ArrayList(size)
                // For size 3, this loop calls ExpenditureAgent.CREATOR three times on the same
                // parcel, and each call starts where the previous one stopped.
                for (index in 0 until size) {
                    expenditureAgents.add(ExpenditureAgent.CREATOR.createFromParcel(parcel))
                }
                return ExpenditureAgentsResponse(expenditureInfoService, expenditureAgents)
            }

            override fun newArray(size: Int): Array<ExpenditureAgentsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
