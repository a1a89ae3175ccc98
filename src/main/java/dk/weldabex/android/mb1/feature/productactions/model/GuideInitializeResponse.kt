/*
 * Carries four nullable text fields through an Android Parcel. writeToParcel writes them in
 * declaration order, and CREATOR.createFromParcel reads them back in the same order to rebuild the
 * object.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class GuideInitializeResponse(
    val message: String?,
    val telephoneno: String?,
    val bankPlace: String?,
    val name: String?
) : Parcelable {
    override fun toString(): String {
        return StringLookup.a(8496) + message + StringLookup.a(8497) + telephoneno + StringLookup.a(8498) + bankPlace + StringLookup.a(8499) + name +
            StringLookup.a(8500)
    }

    override fun describeContents() = 0

    /**
     * A Parcel stores no field names, so this write order (message, telephoneno, bankPlace, name)
     * must match the reads in createFromParcel. Reordering either side would silently swap values
     * between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(telephoneno)
        parcel.writeString(bankPlace)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<GuideInitializeResponse> {
        override fun createFromParcel(parcel: Parcel) = GuideInitializeResponse(
            message = parcel.readString(),
            telephoneno = parcel.readString(),
            bankPlace = parcel.readString(),
            name = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<GuideInitializeResponse>(size)
    }
}
