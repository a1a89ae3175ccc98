/*
 * Holds a nullable guide id and amount and moves both through an Android Parcel as plain strings,
 * guideId first and amount second.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class GuideListRequest(
    val guideId: String?,
    var amount: String?
) : Parcelable {
    override fun toString() = StringLookup.a(13380) + guideId + StringLookup.a(13381) + amount + StringLookup.a(13382)

    override fun describeContents() = 0

    /**
     * createFromParcel reads in this same order. amount stays a string throughout, so nothing here
     * parses or checks it as a number.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.guideId)
        parcel.writeString(this.amount)
    }

    companion object CREATOR : Parcelable.Creator<GuideListRequest> {
        override fun createFromParcel(parcel: Parcel) = GuideListRequest(
            guideId = parcel.readString(),
            amount = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<GuideListRequest>(size)
    }
}
