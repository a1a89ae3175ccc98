/*
 * Pairs a card id with its tokenization status and parcels them as the id string followed by the
 * status enum's own record.
 */
package dk.weldabex.android.oui.bridge.model.wallet

import android.os.Parcel
import android.os.Parcelable

data class CardTokenizationStatus(
    val cardId: String,
    val status: TokenizationStatus
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardTokenizationStatus> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        status.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<CardTokenizationStatus> {
        override fun createFromParcel(`in`: Parcel): CardTokenizationStatus {
            // Arguments are evaluated left to right, so the id is read before the status, matching
            // writeToParcel. A null id throws NullPointerException.
            return CardTokenizationStatus(
                `in`.readString()!!,
                TokenizationStatus.CREATOR.createFromParcel(`in`)
            )
        }

        override fun newArray(size: Int): Array<CardTokenizationStatus?> {
            return arrayOfNulls(size)
        }
    }
}
