/*
 * Pairs a display title with a frequency identifier, parcelled as two strings in title-then-id
 * order.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import com.squareup.moshi.Json

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StandingOrderFrequency(
    val title: String,
    @Json(name = "requestParam") val frequencyId: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(frequencyId)
    }

    companion object CREATOR : Parcelable.Creator<StandingOrderFrequency> {
        override fun createFromParcel(parcel: Parcel): StandingOrderFrequency {
            return StandingOrderFrequency(
                title = parcel.readString()!!,
                frequencyId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StandingOrderFrequency?> {
            return arrayOfNulls(size)
        }
    }
}
