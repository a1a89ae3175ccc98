/*
 * Wraps the date of an upcoming payment so it can pass through a Parcel, where the date is stored
 * as a Serializable.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup
import java.util.Date

@Keep
data class UpcomingPaymentDate(
    val upcomingPaymentDate: Date
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UpcomingPaymentDate> {
        /**
         * The non-null cast means that a Parcel without a date at this position fails instead of
         * yielding an object.
         */
        override fun createFromParcel(parcel: Parcel) =
            UpcomingPaymentDate(parcel.readSerializable() as Date)

        override fun newArray(size: Int) = arrayOfNulls<UpcomingPaymentDate>(size)
    }

    override fun describeContents() = 0

    override fun toString(): String {
        return StringLookup.resolveString(162) + upcomingPaymentDate + StringLookup.resolveString(163)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(upcomingPaymentDate)
    }
}
