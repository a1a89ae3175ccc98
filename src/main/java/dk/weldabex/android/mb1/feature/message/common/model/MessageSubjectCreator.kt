/*
 * Rebuilds a MessageSubject from a Parcel, reading its ten fields in the same order writeToParcel
 * writes them.
 */
package dk.weldabex.android.mb1.feature.message.common.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class MessageSubjectCreator : Parcelable.Creator<MessageSubject> {
    override fun createFromParcel(parcel: Parcel): MessageSubject = with(parcel) {
        // The named arguments are listed in write order, so they are evaluated in that order, and
        // each string except messageConversationType is asserted non-null, so a null there throws.
        return MessageSubject(messageId = readString()!!,
                messageType = readString()!!,
                subject = readString()!!,
                date = readString()!!,
                dateTxt = readString()!!,
                dateTimeTxt = readString()!!,
                noOfMessages = readSerializable() as BigDecimal,
                isRead = readInt() != 0,
                urlDetails = readString()!!,
                messageConversationType = readString())
    }

    override fun newArray(size: Int): Array<MessageSubject?> = arrayOfNulls(size)
}
