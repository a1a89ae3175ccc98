/*
 * Wraps a creditor number as a Parcelable; writeToParcel stores that single string and the creator
 * reads it back from the same position.
 */
package dk.weldabex.android.mb1.feature.payment.qualalin.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CreditorNameRequest(val creditorNumber: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creditorNumber)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<CreditorNameRequest> = CreditorNameRequestCreator()
    }

    class CreditorNameRequestCreator : Parcelable.Creator<CreditorNameRequest> {
        override fun createFromParcel(source: Parcel): CreditorNameRequest {
            // The property is non-null, so a null string read here throws NullPointerException.
            return CreditorNameRequest(source.readString()!!)
        }

        override fun newArray(size: Int): Array<CreditorNameRequest?> {
            return arrayOfNulls(size)
        }
    }
}
