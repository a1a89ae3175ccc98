/*
 * Wraps an account id as a Parcelable whose parcel carries only that string, written by
 * writeToParcel and read back by the creator in the same order.
 */
package dk.weldabex.android.mb1.feature.payment.qualalin.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class QualaLinAccountHolderRequest(val accountId: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<QualaLinAccountHolderRequest> = QualaLinAccountHolderRequestCreator()
    }

    class QualaLinAccountHolderRequestCreator : Parcelable.Creator<QualaLinAccountHolderRequest> {
        override fun createFromParcel(source: Parcel): QualaLinAccountHolderRequest {
            // A null string fails the non-null assertion and throws NullPointerException rather
            // than creating a request with no id.
            return QualaLinAccountHolderRequest(source.readString()!!)
        }

        override fun newArray(size: Int): Array<QualaLinAccountHolderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
