/*
 * Holds one alert's content and moves it between Android components as a Parcel. It writes six
 * values in a fixed order that the companion CREATOR reads back in the same order, so any field
 * added or moved must change both methods together.
 */
package dk.weldabex.android.mb1.feature.renvator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep // prevent proguard from obfuscating this class
data class PageSpecificNotificationDetails(
    val alertId: String,
    val headline: String?,
    val text: String?,
    val showActionButton: Boolean,
    val actionButtonText: String?,
    val actionUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alertId)
        dest.writeString(headline)
        dest.writeString(text)
        // The flag travels as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (showActionButton) 1 else 0)
        dest.writeString(actionButtonText)
        dest.writeString(actionUrl)
    }

    companion object CREATOR : Parcelable.Creator<PageSpecificNotificationDetails> {
        override fun createFromParcel(parcel: Parcel): PageSpecificNotificationDetails {
            return PageSpecificNotificationDetails(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<PageSpecificNotificationDetails?> {
            return arrayOfNulls(size)
        }

    }
}
