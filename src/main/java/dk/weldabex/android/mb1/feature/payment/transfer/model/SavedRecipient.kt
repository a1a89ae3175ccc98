/*
 * Carries one saved transfer recipient as four strings and flattens it into an Android Parcel. The
 * companion CREATOR rebuilds it by reading those strings back in the order they were written.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SavedRecipient(
    val recipientId: String,
    val recipientName: String,
    val recipientAccount: String,
    val recipientAccountForDisplay: String,
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Field order here defines the parcel layout, so createFromParcel must read in exactly this
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(recipientId)
        dest.writeString(recipientName)
        dest.writeString(recipientAccount)
        dest.writeString(recipientAccountForDisplay)
    }

    companion object CREATOR : Parcelable.Creator<SavedRecipient> {
        override fun createFromParcel(parcel: Parcel): SavedRecipient {
            // Each !! throws NullPointerException if the parcel holds null at that position.
            return SavedRecipient(
                recipientId = parcel.readString()!!,
                recipientName = parcel.readString()!!,
                recipientAccount = parcel.readString()!!,
                recipientAccountForDisplay = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SavedRecipient?> {
            return arrayOfNulls(size)
        }
    }
}
