/*
 * Describes one conversation entry and writes itself into a Parcel, which ConversationListResponse
 * does inline for each subject and MessageSubjectCreator reverses. Only isRead is mutable, so a
 * held instance can be marked read in place.
 */
package dk.weldabex.android.mb1.feature.message.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class MessageSubject(val messageId: String,
                          val messageType: String,
                          val subject: String,
                          val date: String,
                          val dateTxt: String,
                          val dateTimeTxt: String,
                          val noOfMessages: BigDecimal,
                          var isRead: Boolean,
                          val urlDetails: String,
                          val messageConversationType: String?) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(messageId)
        writeString(messageType)
        writeString(subject)
        writeString(date)
        writeString(dateTxt)
        writeString(dateTimeTxt)
        // noOfMessages goes through Java serialization, so the reader must cast it back to
        // BigDecimal.
        writeSerializable(noOfMessages)
        writeInt(if (isRead) 1 else 0)
        writeString(urlDetails)
        // messageConversationType is the only nullable string, and writeString accepts null for
        // it.
        writeString(messageConversationType)
    }

    companion object {
        @JvmField
        val CREATOR = MessageSubjectCreator()
    }
}
