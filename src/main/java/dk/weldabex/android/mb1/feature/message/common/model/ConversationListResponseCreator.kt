/*
 * Reads a ConversationListResponse from a Parcel in the order writeToParcel produced, using
 * MessageSubject.CREATOR for each list entry.
 */
package dk.weldabex.android.mb1.feature.message.common.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class ConversationListResponseCreator : Parcelable.Creator<ConversationListResponse> {
    override fun createFromParcel(parcel: Parcel): ConversationListResponse = with(parcel) {
        val urlTag: String? = readString()
        val browsePossible: Boolean = readInt() != 0
        // A null nextPageId in the parcel makes !! throw.
        val nextPageId: String = readString()!!
        val noOfUnread: BigDecimal = readSerializable() as BigDecimal
        val nbrOfSubjects: Int = readInt()
        var subjects: MutableList<MessageSubject> = mutableListOf()
        (0 until nbrOfSubjects).forEach { subjects.add(MessageSubject.CREATOR.createFromParcel(parcel)) }
        return ConversationListResponse(urlTag, browsePossible, nextPageId, noOfUnread, subjects)
    }


    override fun newArray(size: Int): Array<ConversationListResponse?> = arrayOfNulls(size)
}
