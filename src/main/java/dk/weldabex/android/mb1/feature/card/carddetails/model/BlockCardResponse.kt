/*
 * Holds a single response text as a Parcelable. writeToParcel stores the string and CREATOR reads
 * it back in the same order.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class BlockCardResponse(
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
        val CREATOR: Parcelable.Creator<BlockCardResponse> = object : Parcelable.Creator<BlockCardResponse> {
            override fun createFromParcel(parcel: Parcel): BlockCardResponse {
                // Throws NullPointerException when the parcel holds a null string at this
                // position.
                return BlockCardResponse(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<BlockCardResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
