/*
 * Wraps a single response text as a Parcelable: writeToParcel stores only that string, and CREATOR
 * rebuilds the object from it. toString surrounds the text with two strings from StringLookup.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class UnblockCardResponse(val responseTxt: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String = StringLookup.resolveString(10193) + responseTxt + StringLookup.resolveString(10194)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseTxt)
    }

    companion object CREATOR : Parcelable.Creator<UnblockCardResponse> {
        override fun createFromParcel(parcel: Parcel): UnblockCardResponse {
            // The !! throws if this slot reads back null, while writeToParcel always writes the
            // non-null text.
            return UnblockCardResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UnblockCardResponse?> {
            return arrayOfNulls(size)
        }
    }

}
