/*
 * Registry entry tying a micro-frontend type to its configuration, read from JSON and passed as a
 * Parcelable. The parcel holds the type's enum name followed by the configuration's route string,
 * and the creator reads them back in that order.
 */
package dk.weldabex.android.mb1.feature.zalneria.model

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class ZalneRiaRegistry(
    @Json(name="type")
    val type: MFEType,

    @Json(name="configuration")
    val configuration: ZalneRiaConfiguration
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        // The configuration writes into this same parcel, so its data must follow the type here
        // and be read back right after it.
        configuration.writeToParcel(dest, flags)
    }

    class RegistryCreator : Parcelable.Creator<ZalneRiaRegistry> {
        override fun createFromParcel(parcel: Parcel) = ZalneRiaRegistry(
            MFEType.valueOf(parcel.readString()!!),
            ZalneRiaConfiguration.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ZalneRiaRegistry?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ZalneRiaRegistry> = RegistryCreator()
    }
}
