/*
 * Holds the result of a phone update and makes it Parcelable by writing its seven fields in a
 * fixed order. The nullable Int status is written with a presence flag, and the Date goes through
 * Java serialization. createFromParcel must read in the same order.
 */
package dk.weldabex.android.mb1.feature.card.cardgeoregions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class UpdatePhoneResponse(val responseTxt: String?, val type: String?, val id: String?, val name: String?, val status: Int?, val statusText: String?, val toDate: Date?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(responseTxt)
        dest.writeString(type)
        dest.writeString(id)
        dest.writeString(name)
        // A presence flag precedes the nullable status value
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status)
        }
        dest.writeString(statusText)
        // A null Date is allowed here and is read back with readSerializable, then cast to Date?.
        dest.writeSerializable(toDate)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UpdatePhoneResponse> = object : Parcelable.Creator<UpdatePhoneResponse> {

            override fun createFromParcel(parcel: Parcel): UpdatePhoneResponse {
                // The constructor arguments are evaluated left to right, which matches the write
                // order. A flag of 0 gives a null status; otherwise the next int is the status, so
                // flag 1 followed by 3 gives status 3.
                return UpdatePhoneResponse(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }, parcel.readString(), parcel.readSerializable() as Date?)
            }

            override fun newArray(size: Int) = arrayOfNulls<UpdatePhoneResponse>(size)
        }
    }
}
