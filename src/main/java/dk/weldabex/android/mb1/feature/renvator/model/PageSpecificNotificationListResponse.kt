/*
 * Holds the alert list decoded from the JSON key infoAlerts, with an empty list as the constructor
 * default. It parcels the list as a count followed by each item's two strings.
 */
package dk.weldabex.android.mb1.feature.renvator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep // prevent proguard from obfuscating this class
data class PageSpecificNotificationListResponse(
    @Json(name = "infoAlerts")
    val notifications: List<PageSpecificNotificationListItem> = emptyList()
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come first because the reader has no other way to know how many items
        // follow; an empty list writes just 0.
        dest.writeInt(notifications.size)
        notifications.forEach { notification ->
            notification.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PageSpecificNotificationListResponse> {
        override fun createFromParcel(parcel: Parcel): PageSpecificNotificationListResponse {
            return PageSpecificNotificationListResponse(
                notifications = mutableListOf<PageSpecificNotificationListItem>().let { notifications ->
                    for(i in 0 until parcel.readInt()) {
                        notifications += PageSpecificNotificationListItem.CREATOR.createFromParcel(parcel)
                    }
                    notifications
                })
        }

        override fun newArray(size: Int): Array<PageSpecificNotificationListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
