/*
 * Rebuilds a ConversationListRequest from a Parcel by reading fields in exactly the order
 * writeToParcel wrote them, so any change on one side must be matched on the other.
 */
package dk.weldabex.android.mb1.feature.message.common.model

import android.os.Parcel
import android.os.Parcelable

class ConversationListRequestCreator : Parcelable.Creator<ConversationListRequest> {
    override fun createFromParcel(parcel: Parcel): ConversationListRequest = with(parcel) {
        // Arguments are evaluated left to right, which keeps the reads in write order, and a null
        // version string makes the final !! throw.
        ConversationListRequest(
                readInt().run {
                    when (this) {
                        0 -> null
                        else -> readInt() != 0
                    }
                },
                if (readInt() == 0) {
                    null
                } else {
                    readInt() != 0
                },
                readInt(),
                readString(),
                readInt().run {
                    when (this) {
                        0 -> null
                        else -> readInt() != 0
                    }
                },
                readString()!!)
    }

    override fun newArray(size: Int): Array<ConversationListRequest?> = arrayOfNulls(size)
}
