/*
 * Holds SMS details with a mutable timeout and remaining time. It is parcelled as two strings then
 * two ints, and CREATOR reads them back in the same order.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class SmsInfo(
    val phoneNumber: String,
    val smsNumber: String,
    var timeout: Int,
    var timeRemaining: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(smsNumber)
        dest.writeInt(timeout)
        dest.writeInt(timeRemaining)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsInfo> = object : Parcelable.Creator<SmsInfo> {
            override fun createFromParcel(parcel: Parcel): SmsInfo {
                return SmsInfo(
                    phoneNumber = parcel.readString()!!,
                    smsNumber = parcel.readString()!!,
                    timeout = parcel.readInt(),
                    timeRemaining = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<SmsInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds a placeholder whose phone and SMS numbers are the same looked-up string, with
         * timeout and time remaining both zero.
         */
        fun empty(): SmsInfo {
            val number = StringLookup.get(15036)
            return SmsInfo(number, number, 0, 0)
        }
    }
}
