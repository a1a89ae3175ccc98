/*
 * Holds a standing order's duration as display text plus an optional repeat count and an optional
 * end date, and passes it through a Parcel. writeToParcel and createFromParcel must keep the same
 * field order: the text, then a count flag and the count, then the date.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup
import java.util.Date

@Keep
data class TransferStandingOrderDuration(
    var displayText: String,
    val numberOfRepeats: Int? = null,
    val endDate: Date? = null
) : Parcelable {
    companion object CREATOR :
        Parcelable.Creator<TransferStandingOrderDuration> {
        /**
         * Arguments are read left to right, so the flag is read before the count. A flag of 0
         * leaves the count null and reads no further int.
         */
        override fun createFromParcel(parcel: Parcel) =
            TransferStandingOrderDuration(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as Date?
            )

        override fun newArray(size: Int) = arrayOfNulls<TransferStandingOrderDuration>(size)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return StringLookup.resolveString(7396) + displayText + StringLookup.resolveString(7397) + numberOfRepeats + StringLookup.resolveString(7398) + endDate + StringLookup.resolveString(7399)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayText)
        // A null count writes only 0. A count of 12 writes 1 and then 12.
        numberOfRepeats.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeSerializable(endDate)
    }
}
