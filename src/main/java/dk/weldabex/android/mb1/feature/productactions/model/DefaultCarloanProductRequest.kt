/*
 * Wraps a single nullable actionId in a Parcelable request. writeToParcel writes only that string,
 * and Creator rebuilds the object from it.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class DefaultCarloanProductRequest(
    val actionId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Concatenates lookups 4478 and 4479 around actionId.
        return StringLookup.decode(4478) + actionId + StringLookup.decode(4479)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null actionId is written by writeString and read back as null by readString.
        dest.writeString(this.actionId)
    }

    class Creator : Parcelable.Creator<DefaultCarloanProductRequest> {
        override fun createFromParcel(source: Parcel): DefaultCarloanProductRequest {
            return DefaultCarloanProductRequest(source.readString())
        }

        override fun newArray(size: Int): Array<DefaultCarloanProductRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultCarloanProductRequest> = Creator()
    }
}
