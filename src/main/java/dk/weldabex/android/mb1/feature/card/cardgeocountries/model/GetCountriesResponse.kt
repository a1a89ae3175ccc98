/*
 * A Parcelable response holding a region id and its list of countries. The list is flattened into
 * the parcel as a count followed by each country's own fields. createFromParcel rebuilds the list
 * by reading that count and decoding exactly that many countries in order.
 */
package dk.weldabex.android.mb1.feature.card.cardgeocountries.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup
import java.util.ArrayList

@Keep
data class GetCountriesResponse(var regionId: String, val countries: List<CardCountry>) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<GetCountriesResponse> {
        override fun createFromParcel(source: Parcel): GetCountriesResponse {
            val regionId = source.readString()!!
            val listSize = source.readInt()
            // The list is pre-sized to the count, and a count of 0 yields an empty list.
            val countries = ArrayList<CardCountry>(listSize)
            for (i in 0 until listSize) {
                countries.add(CardCountry.CREATOR.createFromParcel(source))
            }
            return GetCountriesResponse(regionId, countries)
        }

        override fun newArray(size: Int): kotlin.Array<GetCountriesResponse?> =
            arrayOfNulls(size)
    }

    override fun toString(): String = StringLookup.a(26570) + regionId + StringLookup.a(26571) +
        countries + StringLookup.a(26572)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(regionId)
        dest.writeInt(countries.size)
        // Each country is written inline by CardCountry's own writer, so changing CardCountry's
        // field order also changes this format.
        countries.forEach { it.writeToParcel(dest, flags) }
    }
}
