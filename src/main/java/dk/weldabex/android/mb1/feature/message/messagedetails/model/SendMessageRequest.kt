/*
 * Holds an optional subject, the message text and a message id for sending a message, and passes
 * them through a Parcel as three strings in a fixed order.
 */
package dk.weldabex.android.mb1.feature.message.messagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SendMessageRequest(
    val subject: String?,
    val message: String,
    val messageId: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subject)
        dest.writeString(message)
        dest.writeString(messageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendMessageRequest> {
        override fun createFromParcel(parcel: Parcel): SendMessageRequest {
            val subject = parcel.readString()
            val message = parcel.readString()
            val messageId = parcel.readString()
            // subject stays nullable on read, while message and messageId are asserted non-null to
            // match the constructor's types.
            return SendMessageRequest(
                subject,
                message!!,
                messageId!!
            )
        }

        override fun newArray(size: Int): Array<SendMessageRequest?> {
            return arrayOfNulls(size)
        }
    }
}
