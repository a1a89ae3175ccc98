/*
 * Carries one push subscribe request as a Parcelable value. writeToParcel writes the six fields in
 * declaration order, and the CREATOR companion reads them back in that same order, so both must
 * change together.
 */
package dk.weldabex.android.mb1.feature.push.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SubscribeRequest(
    val addressType: Int,
    val address: String,
    val appVersionMajor: Int,
    val appVersionMinor: Int,
    val appVersionMaintenance: Int,
    val replaceAddress: String
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(addressType)
        dest.writeString(address)
        dest.writeInt(appVersionMajor)
        dest.writeInt(appVersionMinor)
        dest.writeInt(appVersionMaintenance)
        dest.writeString(replaceAddress)
    }
    companion object CREATOR : Parcelable.Creator<SubscribeRequest> {
        /**
         * The !! throws if a string read back is null, but writeToParcel only writes the non-null
         * address and replaceAddress.
         */
        override fun createFromParcel(parcel: Parcel) = SubscribeRequest(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SubscribeRequest?>(size)
    }
}
