/*
 * Holds one page of conversation subjects with paging and unread-count data, and writes it to a
 * Parcel for ConversationListResponseCreator to read back.
 */
package dk.weldabex.android.mb1.feature.message.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ConversationListResponse(
        val urlTag: String?,
        val browsePossible: Boolean,
        val nextPageId: String,
        val noOfUnread: BigDecimal,
        val messageSubjects: List<MessageSubject>) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(urlTag)
        writeInt(if (browsePossible) 1 else 0)
        writeString(nextPageId)
        writeSerializable(noOfUnread)
        // The list goes out as its size followed by each subject's fields inline, with no per-item
        // type tag, so the reader must know the element type.
        writeInt(messageSubjects.size)
        messageSubjects.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField val CREATOR = ConversationListResponseCreator()
    }
}
