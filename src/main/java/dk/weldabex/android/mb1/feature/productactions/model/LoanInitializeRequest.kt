/*
 * Carries an optional account id and moves it through an Android Parcel as a single string,
 * written by writeToParcel and read back by ParcelCreator.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class LoanInitializeRequest(
    var accountId: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
    }

    /**
     * Wraps accountId between two looked-up strings, and a null id prints as null.
     */
    override fun toString(): String {
        return StringLookup.lookup(21408) + accountId + StringLookup.lookup(21409)
    }

    class ParcelCreator: Parcelable.Creator<LoanInitializeRequest> {
        /**
         * One readString matches the single writeString, so a null id survives the round trip.
         */
        override fun createFromParcel(parcel: Parcel): LoanInitializeRequest
            = LoanInitializeRequest(parcel.readString())

        override fun newArray(size: Int): Array<LoanInitializeRequest?>
            = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoanInitializeRequest> = ParcelCreator()
    }

}
