/*
 * Reads a DeleteMessageRequest from a Parcel with the id first and the flag second, where any
 * nonzero int means true.
 */
package dk.weldabex.android.mb1.feature.message.common.model

import android.os.Parcel
import android.os.Parcelable

class DeleteMessageRequestCreator : Parcelable.Creator<DeleteMessageRequest> {
    override fun createFromParcel(parcel: Parcel): DeleteMessageRequest = with(parcel) {
        return DeleteMessageRequest(readString()!!, readInt() != 0)
    }

    override fun newArray(size: Int): Array<DeleteMessageRequest?> = arrayOfNulls(size)
}
