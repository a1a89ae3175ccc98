/*
 * Holds a thread's subject, type and messages and flattens them into a Parcel. The list is written
 * as a count followed by each Message in turn, using Message's own parcel methods.
 */
package dk.weldabex.android.mb1.feature.message.messagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MessagesDetailsResponse(
    val subject: String,
    val messageType: String,
    val messages: List<Message>
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subject)
        dest.writeString(messageType)
        // Because messages is non-null, no presence flag is written, and the count alone tells the
        // reader how many Message records follow.
        dest.writeInt(messages.size)
        messages.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessagesDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): MessagesDetailsResponse {
            val subject = parcel.readString()
            val messageType = parcel.readString()
            val size = parcel.readInt()
            // A count of zero yields an empty list, and messages come back in the order they were
            // written.
            val messages = arrayListOf<Message>().also { list ->
                repeat(size) {
                    list.add(Message.CREATOR.createFromParcel(parcel))
                }
            }

            return MessagesDetailsResponse(
                subject!!,
                messageType!!,
                messages
            )
        }

        override fun newArray(size: Int): Array<MessagesDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
