/*
 * Parcelable value holding one nullable string. writeToParcel writes only that string and CREATOR
 * reads it back, so a null item survives the round trip.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class Purpose(val item: String?) : Parcelable {
    override fun toString(): String {
        // Wraps item between two looked-up fragments; a null item is printed as the text null.
        return StringLookup.getString(11047) + item + StringLookup.getString(11048)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(item)
    }

    companion object CREATOR : Parcelable.Creator<Purpose?> {
        override fun createFromParcel(parcel: Parcel): Purpose {
            return Purpose(
                item = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Purpose?> {
            return arrayOfNulls(size)
        }
    }
}
