/*
 * Carries a card id and an on/off flag as a Parcelable request. The id is written first and the
 * flag second, and CREATOR reads them in that order.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SetAutoUpdateRequest(
        val cardId: String,
        val shouldAutoUpdate: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardId)
        // The flag travels as an int: true writes 1 and false writes 0. On reading, any nonzero
        // value becomes true, so 1 gives true and 0 gives false.
        dest.writeInt(if (shouldAutoUpdate) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SetAutoUpdateRequest> {
            override fun createFromParcel(parcel: Parcel): SetAutoUpdateRequest {
                return SetAutoUpdateRequest(parcel.readString()!!, parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SetAutoUpdateRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
