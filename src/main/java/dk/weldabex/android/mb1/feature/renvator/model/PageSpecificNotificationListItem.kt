/*
 * Pairs an alert id with an area id and parcels them as two strings, written and read in the same
 * order.
 */
package dk.weldabex.android.mb1.feature.renvator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep // prevent proguard from obfuscating this class
data class PageSpecificNotificationListItem(
    val alertId: String,
    val areaId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alertId)
        dest.writeString(areaId)
    }

    companion object CREATOR : Parcelable.Creator<PageSpecificNotificationListItem> {
        override fun createFromParcel(parcel: Parcel): PageSpecificNotificationListItem {
            return PageSpecificNotificationListItem(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PageSpecificNotificationListItem?> {
            return arrayOfNulls(size)
        }
    }
}
