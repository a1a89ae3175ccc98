/*
 * Carries one account id as a request and passes it through a Parcel as a single string.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class UpdateDefaultFromAccountRequest(
    val accountId: String
) : Parcelable {
    companion object CREATOR :
        Parcelable.Creator<UpdateDefaultFromAccountRequest> {
        /**
         * The non-null assertion makes the read fail if a null string was stored, because
         * accountId cannot be null.
         */
        override fun createFromParcel(parcel: Parcel) =
            UpdateDefaultFromAccountRequest(parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<UpdateDefaultFromAccountRequest>(size)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return StringLookup.resolveString(9259) + accountId + StringLookup.resolveString(9260)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
    }
}
