/*
 * Wraps one nullable guide id so it can travel through an Android Parcel: writeToParcel writes
 * that single string, and CREATOR.createFromParcel reads it back.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class GuideInitializeRequest(
    var guideId: String?,
) : Parcelable {
    /**
     * Places guideId between two looked-up text fragments; a null guideId is printed as "null".
     */
    override fun toString() = StringLookup.a(19453) + guideId + StringLookup.a(19454)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.guideId)
    }

    companion object CREATOR : Parcelable.Creator<GuideInitializeRequest> {
        override fun createFromParcel(parcel: Parcel) = GuideInitializeRequest(
            guideId = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<GuideInitializeRequest>(size)
    }
}
