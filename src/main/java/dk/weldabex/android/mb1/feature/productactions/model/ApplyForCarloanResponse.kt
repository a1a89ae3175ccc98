/*
 * Wraps the single nullable receipt text of a car loan application and passes it through a Parcel.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ApplyForCarloanResponse(
        val receiptText: String?,
) : Parcelable {
    override fun writeToParcel(pc: Parcel, flags: Int) {
        with(pc) {
            writeString(receiptText)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<ApplyForCarloanResponse> {
        /**
         * Reads back the one string written by writeToParcel; a null receipt stays null.
         */
        override fun createFromParcel(pc: Parcel) = with(pc) {
            ApplyForCarloanResponse(
                    readString(),
            )
        }

        override fun newArray(size: Int): Array<ApplyForCarloanResponse?> = arrayOfNulls(size)
    }
}
