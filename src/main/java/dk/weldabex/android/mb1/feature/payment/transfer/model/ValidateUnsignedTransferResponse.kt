/*
 * Pairs a transaction id with the label-value details of an unsigned transfer and parcels both.
 * The list is written as a count followed by each pair's own parcel data, and createFromParcel
 * reads that count to know how many pairs to rebuild.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

/**
 * Unsigned transfer transaction id and label value pairs.
 */
@Keep
data class ValidateUnsignedTransferResponse(
    val transactionId: String,
    val transferDetails: List<UnsignedTransferLabelValuePair>
) : Parcelable {
    companion object CREATOR :
        Parcelable.Creator<ValidateUnsignedTransferResponse> {
        /**
         * Two pairs are read as the id, the int 2, and then a label and a value twice. A count of
         * 0 gives an empty ArrayList.
         */
        override fun createFromParcel(parcel: Parcel) =
            ValidateUnsignedTransferResponse(
                parcel.readString()!!,
                kotlin
                    .collections
                    .arrayListOf<UnsignedTransferLabelValuePair>().apply {
                    repeat(parcel.readInt()) {
                        add(UnsignedTransferLabelValuePair.createFromParcel(parcel))
                    }
                }
            )

        override fun newArray(size: Int) =
            arrayOfNulls<ValidateUnsignedTransferResponse>(size)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return StringLookup.resolveString(8809) + transactionId + StringLookup.resolveString(8810) + transferDetails + StringLookup.resolveString(8811)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(transactionId)
        // The size must come before the pairs, because reading uses it to know when to stop.
        dest.writeInt(transferDetails.size)
        transferDetails.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
