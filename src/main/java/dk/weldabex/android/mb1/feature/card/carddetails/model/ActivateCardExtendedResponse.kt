/*
 * Holds the response text for an extended activation and lets Android pass it between components
 * as a Parcelable. writeToParcel stores the one string and CREATOR rebuilds the object from it, so
 * writing and reading must stay in step.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ActivateCardExtendedResponse(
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
        val CREATOR: Parcelable.Creator<ActivateCardExtendedResponse> = object : Parcelable.Creator<ActivateCardExtendedResponse> {
            override fun createFromParcel(parcel: Parcel): ActivateCardExtendedResponse {
                // Throws NullPointerException if the parcel held a null string here.
                return ActivateCardExtendedResponse(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ActivateCardExtendedResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
