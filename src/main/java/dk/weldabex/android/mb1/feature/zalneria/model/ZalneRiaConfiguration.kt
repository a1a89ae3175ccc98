/*
 * Holds a micro-frontend's route path, read from JSON by Moshi and passed between Android
 * components as a Parcelable that writes only that one string.
 */
package dk.weldabex.android.mb1.feature.zalneria.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class ZalneRiaConfiguration(
    @Json(name="routePath")
    val routePath: String
) : Parcelable {
    /** The micro-frontend's route, under the name the router reads it by. */
    val baseUrl: String
        get() = routePath

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(routePath)
    }

    class ConfigurationCreator : Parcelable.Creator<ZalneRiaConfiguration> {
        /**
         * Reads back the single string that writeToParcel wrote; the cast to a non-null String
         * throws if the parcel holds null at that position.
         */
        override fun createFromParcel(parcel: Parcel) = ZalneRiaConfiguration(
            parcel.readString() as String
        )

        override fun newArray(size: Int): Array<ZalneRiaConfiguration?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ZalneRiaConfiguration> = ConfigurationCreator()
    }
}
