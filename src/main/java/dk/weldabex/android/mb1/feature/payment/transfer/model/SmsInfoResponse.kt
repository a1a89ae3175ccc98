/*
 * A response holding a phone number, SMS number and timeout, parcelled as two strings then one
 * int. The companion CREATOR reads them back in that order.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Not a data class, so equality is by identity, and unlike SmsInfo it has no remaining-time field.
 */
@Keep
class SmsInfoResponse(
    val phoneNumber: String,
    val smsNumber: String,
    val timeout: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(smsNumber)
        dest.writeInt(timeout)
    }

    companion object CREATOR : Parcelable.Creator<SmsInfoResponse> {
        override fun createFromParcel(parcel: Parcel): SmsInfoResponse {
            return SmsInfoResponse(
                phoneNumber = parcel.readString()!!,
                smsNumber = parcel.readString()!!,
                timeout = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SmsInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
