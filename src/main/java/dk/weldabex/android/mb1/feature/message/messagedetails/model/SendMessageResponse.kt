/*
 * Wraps the message id returned after sending and parcels it as a single string.
 */
package dk.weldabex.android.mb1.feature.message.messagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SendMessageResponse(
    val messageId: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendMessageResponse> {
        override fun createFromParcel(parcel: Parcel): SendMessageResponse {
            // The one string read is asserted non-null because messageId is a non-null String, so
            // a null in the parcel throws here.
            return SendMessageResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SendMessageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
