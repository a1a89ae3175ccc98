/*
 * Carries a lookup result of phone numbers, regions, functions and an optional URL, and flattens
 * it into an Android Parcel. writeToParcel writes each collection as a count followed by its
 * records, then the nullable string. CREATOR reads them back in exactly that order, so any change
 * to one method must be mirrored in the other. Records are written by their own writeToParcel and
 * rebuilt by the CardPhoneNumber and TelmeTec creators.
 */
package dk.weldabex.android.mb1.feature.card.cardgeoregions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class GetRegionsResponse(val phoneNumbers: Array<CardPhoneNumber>, val regions: List<TelmeTec>, val functions: List<TelmeTec>, val changeContactNumberUrl: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count lets the reader size each collection before it reads the records: for two
        // phone numbers it writes 2, then two phone records.
        dest.writeInt(phoneNumbers.size)
        for (phoneNumber in phoneNumbers) {
            phoneNumber.writeToParcel(dest, flags)
        }
        dest.writeInt(regions.size)
        for (card in regions) {
            card.writeToParcel(dest, flags)
        }
        dest.writeInt(functions.size)
        for (card in functions) {
            card.writeToParcel(dest, flags)
        }
        // The URL goes last and may be null; createFromParcel reads it after the functions list.
        dest.writeString(changeContactNumberUrl)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GetRegionsResponse> = object : Parcelable.Creator<GetRegionsResponse> {

            override fun createFromParcel(parcel: Parcel): GetRegionsResponse {
                val type_phones_size = parcel.readInt()
                // The Array builder runs once per index, in order, so each call reads the next
                // phone record from the parcel.
                val phoneNumbers = Array(type_phones_size) {CardPhoneNumber.CREATOR.createFromParcel(parcel) }

                val type_regions_size = parcel.readInt()
                // The count is used only as the list's starting capacity, and the loop adds
                // exactly that many records.
                val regions = ArrayList<TelmeTec>(type_regions_size)
                for (i in 0 until type_regions_size) {
                    regions.add(TelmeTec.CREATOR.createFromParcel(parcel))
                }

                val type_functions_size = parcel.readInt()
                // Functions reuse the TelmeTec parcel format, so they are read with the same
                // creator as regions.
                val functions = ArrayList<TelmeTec>(type_functions_size)
                for (i in 0 until type_functions_size) {
                    functions.add(TelmeTec.CREATOR.createFromParcel(parcel))
                }

                val changeContactNumberUrl = parcel.readString()

                return GetRegionsResponse(phoneNumbers, regions, functions, changeContactNumberUrl)
            }

            override fun newArray(size: Int) = arrayOfNulls<GetRegionsResponse>(size)
        }
    }
}
