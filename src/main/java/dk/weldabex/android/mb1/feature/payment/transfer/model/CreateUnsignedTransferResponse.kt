/*
 * Wraps one optional message and makes it Parcelable so it can pass through Android intents or
 * bundles.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class CreateUnsignedTransferResponse(
        var message: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes only the message, so createFromParcel must read exactly one string in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateUnsignedTransferResponse> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CreateUnsignedTransferResponse> {
        override fun createFromParcel(parcel: Parcel): CreateUnsignedTransferResponse =
                CreateUnsignedTransferResponse(parcel.readString())

        override fun newArray(size: Int): Array<CreateUnsignedTransferResponse?> = arrayOfNulls(size)
    }
}
