/*
 * Models one message in a thread, carrying both a Date and preformatted text for its time, and
 * writes it to or rebuilds it from a Parcel. A Parcel has no field names, so writeToParcel and
 * createFromParcel must visit fields in exactly the same order, and any added field needs a
 * matching write and read at the same position. Attachments are written inline through
 * Attachment's own writeToParcel and read back through its CREATOR.
 */
package dk.weldabex.android.mb1.feature.message.messagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class Message(
    val messageId: String?,
    val messageIdEncodedNetbankFormat: String?,
    val date: Date,
    val dateTxt: String?,
    val dateTimeTxt: String?,
    val messageText: String,
    val messageDirection: String,
    val containsAttachment: Boolean,
    val attachments: List<Attachment>?,
    val senderName: String?,
    val functionality: Long?,
    val samlnr: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(messageIdEncodedNetbankFormat)
        // The Date goes in as a Serializable, so the reader recovers it with readSerializable and
        // a cast.
        dest.writeSerializable(date)
        dest.writeString(dateTxt)
        dest.writeString(dateTimeTxt)
        dest.writeString(messageText)
        dest.writeString(messageDirection)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        dest.writeInt(if (containsAttachment) 1 else 0)
        // A presence flag precedes the optional list and the optional long
        attachments?.let {
            // For two attachments the stream holds 1, 2, then each attachment's two strings, while
            // a null list holds only 0.
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { attachment ->
                attachment.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        dest.writeString(senderName)
        functionality?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        dest.writeString(samlnr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            val messageId = parcel.readString()
            val messageIdEncodedNetbankFormat = parcel.readString()
            val date = parcel.readSerializable() as Date
            val dateTxt = parcel.readString()
            val dateTimeTxt = parcel.readString()
            val messageText = parcel.readString()
            val messageDirection = parcel.readString()
            val containsAttachment = parcel.readInt() != 0
            // Only a nonzero flag leads to reading the count and decoding that many attachments,
            // so an empty list (written as 1, 0) returns as an empty list rather than null.
            val attachments = if (parcel.readInt() == 0) null else arrayListOf<Attachment>().also { list ->
                val size = parcel.readInt()
                repeat(size) {
                    list.add(Attachment.CREATOR.createFromParcel(parcel))
                }
            }
            val senderName = parcel.readString()
            val functionality = if (parcel.readInt() == 0) null else parcel.readLong()
            val samlnr = parcel.readString()
            return Message(
                messageId,
                messageIdEncodedNetbankFormat,
                date!!,
                dateTxt,
                dateTimeTxt,
                messageText!!,
                messageDirection!!,
                containsAttachment,
                attachments,
                senderName,
                functionality,
                samlnr
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
