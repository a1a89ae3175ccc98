/*
 * Wraps the list of standing order frequency options. It parcels a count followed by each option's
 * two strings, and is rebuilt by reading the count and then that many options.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StandingOrderFrequencyResponse(
    val frequencyOptions: List<StandingOrderFrequency>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(frequencyOptions.size)
        for (frequency in frequencyOptions) {
            frequency.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<StandingOrderFrequencyResponse> {
        override fun createFromParcel(parcel: Parcel): StandingOrderFrequencyResponse {
            return StandingOrderFrequencyResponse(
                List<StandingOrderFrequency>(parcel.readInt()) {
                    StandingOrderFrequency.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<StandingOrderFrequencyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
