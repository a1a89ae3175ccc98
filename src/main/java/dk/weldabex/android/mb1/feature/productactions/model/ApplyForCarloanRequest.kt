/*
 * Carries the transaction and the two account identifiers of a car loan request through a Parcel.
 * Its fields are var, so they can be changed after the request is built.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ApplyForCarloanRequest(
        var transactionId: String?,
        var depositAccount: String?,
        var debitAccount: String?
) : Parcelable {
    override fun writeToParcel(pc: Parcel, flags: Int) {
        with(pc) {
            writeString(transactionId)
            writeString(depositAccount)
            writeString(debitAccount)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<ApplyForCarloanRequest> {
        /**
         * The reads must follow the write order (transactionId, depositAccount, debitAccount), or
         * the values would land in the wrong fields.
         */
        override fun createFromParcel(pc: Parcel) = with(pc) {
            ApplyForCarloanRequest(
                    readString(),
                    readString(),
                    readString()
            )
        }

        override fun newArray(size: Int): Array<ApplyForCarloanRequest?> = arrayOfNulls(size)
    }
}
