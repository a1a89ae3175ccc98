/*
 * Holds the response text as a Parcelable. writeToParcel stores the single string and CREATOR
 * rebuilds the object from it.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SetAutoUpdateResponse(
        val responseTxt: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(responseTxt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SetAutoUpdateResponse> {
            override fun createFromParcel(parcel: Parcel): SetAutoUpdateResponse {
                // Throws NullPointerException if the parcel holds a null string here, because the
                // field is non-nullable.
                return SetAutoUpdateResponse(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SetAutoUpdateResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
