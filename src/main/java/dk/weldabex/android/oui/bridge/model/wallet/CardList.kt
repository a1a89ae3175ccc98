/*
 * Wraps a list of cards for both JSON decoding and parceling. The parcel layout is a card count
 * followed by each Card's record back to back. The reader must consume exactly that many records
 * so that whatever follows in a parent parcel stays aligned.
 */
package dk.weldabex.android.oui.bridge.model.wallet

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi

data class CardList(
    val cards: List<Card>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardList> = Creator()

        @JvmStatic
        fun getCardListFromCardListJsonString(jsonString: String): CardList? {
            // A new Moshi instance with reflective Kotlin support is built on every call. Any
            // exception, such as malformed JSON or a missing non-null field, is caught and turned
            // into null, and a JSON literal null also yields null.
            return try {
                val jsonAdapterFactory = KotlinJsonAdapterFactory()
                val moshi = Moshi.Builder().add(jsonAdapterFactory).build()
                val jsonAdapter = moshi.adapter(CardList::class.java).lenient()
                jsonAdapter.fromJson(jsonString)
            } catch (e: Exception) {
                null
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cards.size)
        for (card in cards) {
            card.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<CardList> {
        override fun createFromParcel(`in`: Parcel): CardList {
            val cardCount = `in`.readInt()
            val cards = ArrayList<Card>(cardCount)
            for (i in 0..<cardCount) {
                cards.add(Card.CREATOR.createFromParcel(`in`))
            }

            return CardList(cards)
        }

        override fun newArray(size: Int): Array<CardList?> {
            return arrayOfNulls(size)
        }
    }
}
