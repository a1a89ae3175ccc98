/*
 * Holds one page of saved recipients with a browse flag and next page id. It parcels the flag as
 * an int, then the id, a count, and each recipient inline in its own format.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SavedRecipientsResponse(
    val browsePossible: Boolean,
    val nextPageId: String,
    val savedRecipients: List<SavedRecipient>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0; reading treats any nonzero int as true.
        dest.writeInt(if (browsePossible) 1 else 0)
        dest.writeString(nextPageId)
        // The count comes before the items so the reader knows how many to read; two recipients
        // give 2 followed by eight strings.
        dest.writeInt(savedRecipients.size)
        for (recipient in savedRecipients) {
            recipient.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SavedRecipientsResponse> {
        override fun createFromParcel(parcel: Parcel): SavedRecipientsResponse {
            return SavedRecipientsResponse(
                browsePossible = (parcel.readInt() != 0),
                nextPageId = parcel.readString()!!,
                savedRecipients = List<SavedRecipient>(parcel.readInt()) {
                    SavedRecipient.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<SavedRecipientsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
