/*
 * Carries a creditor name, possibly null, as a Parcelable holding that one string, written by
 * writeToParcel and read back by the creator.
 */
package dk.weldabex.android.mb1.feature.payment.qualalin.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CreditorNameResponse(val creditorName: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creditorName)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CreditorNameResponse> = CreditorNameResponseCreator()
    }

    class CreditorNameResponseCreator : Parcelable.Creator<CreditorNameResponse> {
        override fun createFromParcel(source: Parcel): CreditorNameResponse {
            // There is no non-null assertion here, unlike the creditor number request, so a null
            // name that was written comes back as null.
            return CreditorNameResponse(source.readString())
        }

        override fun newArray(size: Int): Array<CreditorNameResponse?> {
            return arrayOfNulls(size)
        }
    }
}
