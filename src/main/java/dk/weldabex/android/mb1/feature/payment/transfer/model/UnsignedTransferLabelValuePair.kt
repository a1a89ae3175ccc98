/*
 * One label and one value from an unsigned transfer's details, written to a Parcel as two strings
 * in field order and read back in that same order. ValidateUnsignedTransferResponse calls this
 * class's writeToParcel and createFromParcel for each pair in its list.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

/**
 * Holds a single label-value pair of an unsigned transfer's details.
 */
@Keep
data class UnsignedTransferLabelValuePair(
    val label: String,
    val value: String
) : Parcelable {
    companion object CREATOR :
        Parcelable.Creator<UnsignedTransferLabelValuePair> {
        /**
         * Both reads assert non-null, so a null string in the Parcel throws instead of building a
         * pair.
         */
        override fun createFromParcel(parcel: Parcel) =
            UnsignedTransferLabelValuePair(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int) = arrayOfNulls<UnsignedTransferLabelValuePair>(size)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return StringLookup.resolveString(24457) + label + StringLookup.resolveString(24458) + value + StringLookup.resolveString(24459)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
    }
}
