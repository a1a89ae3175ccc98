/*
 * Carries the parameters of a conversation list request and flattens them into a Parcel, which
 * ConversationListRequestCreator reads back in the same field order. Each nullable Boolean is
 * written as a presence flag and then, only when present, its value.
 */
package dk.weldabex.android.mb1.feature.message.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class ConversationListRequest @JvmOverloads constructor(val getMessageConversations: Boolean?,
                                   val getStartupWarnings: Boolean?,
                                   val noOfRecords: Int,
                                   val browseId: String?,
                                   val getAsMessageConversations: Boolean?,
                                   val version: String = StringLookup.resolveString(23296)) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A null Boolean takes one int (0) and a non-null one takes two (1, then the value), so
        // true becomes 1,1, false becomes 1,0 and null becomes 0.
        if (getMessageConversations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (getMessageConversations) 1 else 0)
        }
        if (getStartupWarnings == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (getStartupWarnings) 1 else 0)
        }
        writeInt(noOfRecords)
        writeString(browseId)
        if (getAsMessageConversations == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (getAsMessageConversations) 1 else 0)
        }
        writeString(version)
    }

    companion object {
        @JvmField
        val CREATOR = ConversationListRequestCreator()
    }
}
