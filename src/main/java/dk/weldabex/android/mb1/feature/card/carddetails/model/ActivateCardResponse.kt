/*
 * Holds one response text and makes it Parcelable. writeToParcel writes the string and CREATOR
 * reads it back, so both sides must handle the same single field.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ActivateCardResponse(
        val responseTxt: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(responseTxt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivateCardResponse> = object : Parcelable.Creator<ActivateCardResponse> {
            override fun createFromParcel(parcel: Parcel): ActivateCardResponse {
                // A null string read from the parcel makes this throw NullPointerException.
                return ActivateCardResponse(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ActivateCardResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
