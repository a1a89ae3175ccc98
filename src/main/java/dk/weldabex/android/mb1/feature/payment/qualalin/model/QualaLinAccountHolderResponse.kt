/*
 * Holds four address lines, mapped by Moshi @Json to the JSON keys a1 through a4, and also parcels
 * them. The parcel stores the strings by position, so writeToParcel and the creator must keep the
 * same order.
 */
package dk.weldabex.android.mb1.feature.payment.qualalin.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class QualaLinAccountHolderResponse(
    @Json(name = "a1") val address1: String,
    @Json(name = "a2") val address2: String,
    @Json(name = "a3") val address3: String,
    @Json(name = "a4") val address4: String
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The creator's readString calls consume these four values in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeString(address3)
        dest.writeString(address4)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<QualaLinAccountHolderResponse> = QualaLinAccountHolderResponseCreator()
    }

    class QualaLinAccountHolderResponseCreator : Parcelable.Creator<QualaLinAccountHolderResponse> {
        override fun createFromParcel(source: Parcel): QualaLinAccountHolderResponse {
            // All four lines are non-null, so any null in the parcel throws NullPointerException
            // before the object exists.
            return QualaLinAccountHolderResponse(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QualaLinAccountHolderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
