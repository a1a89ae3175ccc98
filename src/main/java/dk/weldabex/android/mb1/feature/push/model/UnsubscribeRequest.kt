/*
 * Carries one push unsubscribe request as a Parcelable value: the address type and the address are
 * written and read back in that order.
 */
package dk.weldabex.android.mb1.feature.push.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UnsubscribeRequest(
    val addressType: Int,
    val address: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(addressType)
        dest.writeString(address)
    }
    companion object CREATOR : Parcelable.Creator<UnsubscribeRequest> {
        /**
         * The reads must follow writeToParcel's order (int, then string), or the fields are
         * swapped.
         */
        override fun createFromParcel(parcel: Parcel) = UnsubscribeRequest(
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<UnsubscribeRequest?>(size)
    }
}
