/*
 * Holds one wallet card, its tokens and two wallet-availability flags, and flattens it to and from
 * an Android Parcel. writeToParcel and Creator.createFromParcel must handle the fields in exactly
 * the same order: id, token count, each Token's own record inline, then the two flags.
 */
package dk.weldabex.android.oui.bridge.model.wallet

import android.os.Parcel
import android.os.Parcelable

data class Card(
    val cardId: String,
    val tokens: List<Token>,
    val isAddToGoogleWalletAvailable: Boolean,
    val isAddToAppleWalletAvailable: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeInt(tokens.size)
        for (token in tokens) {
            token.writeToParcel(parcel, flags)
        }
        // Booleans travel as ints, and the reader treats any nonzero value as true, so the 1 or 0
        // written here round-trips exactly.
        parcel.writeInt(if (isAddToGoogleWalletAvailable) 1 else 0)
        parcel.writeInt(if (isAddToAppleWalletAvailable) 1 else 0)
    }

    class Creator : Parcelable.Creator<Card> {
        override fun createFromParcel(`in`: Parcel): Card {
            // Throws NullPointerException if the parcel held a null id at this position.
            val cardId = `in`.readString()!!
            val tokenCount = `in`.readInt()
            val tokens = ArrayList<Token>(tokenCount)
            for (i in 0..<tokenCount) {
                tokens.add(Token.CREATOR.createFromParcel(`in`))
            }
            val isAddToGoogleWalletAvailable = `in`.readInt() != 0
            val isAddToAppleWalletAvailable = `in`.readInt() != 0

            return Card(
                cardId,
                tokens,
                isAddToGoogleWalletAvailable,
                isAddToAppleWalletAvailable
            )
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }
}
