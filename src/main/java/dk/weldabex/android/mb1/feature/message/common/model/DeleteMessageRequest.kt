/*
 * Names a message to delete and whether its whole conversation goes with it, writing both to a
 * Parcel as a string followed by a 0 or 1 int.
 */
package dk.weldabex.android.mb1.feature.message.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DeleteMessageRequest(val messageId: String, val deleteConversation: Boolean) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(messageId)
        writeInt(if (deleteConversation) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = DeleteMessageRequestCreator()
    }
}
