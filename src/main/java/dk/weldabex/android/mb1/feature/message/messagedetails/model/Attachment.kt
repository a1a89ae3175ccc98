/*
 * Holds an attachment's nullable file type and name and flattens both into a Parcel; Message
 * embeds these records inline within its own parcel.
 */
package dk.weldabex.android.mb1.feature.message.messagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Attachment(
    val fileType: String?,
    val fileName: String?
) : Parcelable {
    /**
     * Type is written before name, and createFromParcel reads the two strings back in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileType)
        dest.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
