/*
 * Wraps a list of card responses and implements Parcelable by hand. The creator reads the parcel
 * back in the same order that writeToParcel used to write it.
 */
package dk.weldabex.android.mb1.feature.card.gartara.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse

@Keep
data class GetGartaRaResponse(val cardArray: List<GetCardResponse>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first because createFromParcel reads it to know how many cards follow.
        // For two cards the parcel holds 2, then card one, then card two.
        dest.writeInt(cardArray.size)
        cardArray.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<GetGartaRaResponse> = GetGartaRaCreator()
    }

    class GetGartaRaCreator : Parcelable.Creator<GetGartaRaResponse> {

        override fun createFromParcel(parcel: Parcel): GetGartaRaResponse {
            val cardArraySize = parcel.readInt()
            val cardArray = ArrayList<GetCardResponse>(cardArraySize)
            // GetCardResponse's own creator rebuilds each card in turn.
            repeat(cardArraySize) { cardArray.add(GetCardResponse.CREATOR.createFromParcel(parcel)) }

            return GetGartaRaResponse(cardArray)
        }

        override fun newArray(size: Int): Array<GetGartaRaResponse?> = arrayOfNulls(size)
    }
}
