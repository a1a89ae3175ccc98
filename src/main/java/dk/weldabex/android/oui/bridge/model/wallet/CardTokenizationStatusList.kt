/*
 * Carries the status of several cards, encoding them to JSON for callers and to a Parcel
 * internally. JSON keys follow the Kotlin property names, while each status value uses its @Json
 * name, so the output looks like
 * {"cardTokenizationStatuses":[{"cardId":"...","status":"alreadyTokenized"}]}.
 */
package dk.weldabex.android.oui.bridge.model.wallet

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi

data class CardTokenizationStatusList(
    val cardTokenizationStatuses: List<CardTokenizationStatus>
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardTokenizationStatusList> = Creator()

        fun getCardTokenizationStatusListJsonString(cardTokenizationStatusList: CardTokenizationStatusList): String {
            val jsonAdapterFactory = KotlinJsonAdapterFactory()
            val moshi = Moshi.Builder().add(jsonAdapterFactory).build()
            val cardTokenizationStatusListJsonAdapter =
                moshi.adapter(CardTokenizationStatusList::class.java).lenient()
            return cardTokenizationStatusListJsonAdapter.toJson(cardTokenizationStatusList)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cardTokenizationStatuses.size)
        for (cardTokenizationStatus in cardTokenizationStatuses) {
            cardTokenizationStatus.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<CardTokenizationStatusList> {
        override fun createFromParcel(`in`: Parcel): CardTokenizationStatusList {
            // The count written first sizes the list and bounds the loop, so a count of 0 returns
            // an empty list.
            val statusCount = `in`.readInt()
            val cardTokenizationStatuses = ArrayList<CardTokenizationStatus>(statusCount)
            for (i in 0..<statusCount) {
                cardTokenizationStatuses.add(CardTokenizationStatus.CREATOR.createFromParcel(`in`))
            }

            return CardTokenizationStatusList(cardTokenizationStatuses)
        }

        override fun newArray(size: Int): Array<CardTokenizationStatusList?> {
            return arrayOfNulls(size)
        }
    }
}
