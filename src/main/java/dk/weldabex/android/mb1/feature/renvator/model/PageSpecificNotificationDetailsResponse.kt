/*
 * Wraps one alert under the JSON key GetInfoAlert and makes the wrapper Parcelable by handing all
 * the parcel work to the nested object.
 */
package dk.weldabex.android.mb1.feature.renvator.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep // prevent proguard from obfuscating this class
data class PageSpecificNotificationDetailsResponse(
    @Json(name = "GetInfoAlert")
    val notification: PageSpecificNotificationDetails
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes nothing of its own, so the parcel layout is exactly that of a bare
        // PageSpecificNotificationDetails, and either creator can read it.
        notification.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<PageSpecificNotificationDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): PageSpecificNotificationDetailsResponse {
            return PageSpecificNotificationDetailsResponse(
                notification = PageSpecificNotificationDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PageSpecificNotificationDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
