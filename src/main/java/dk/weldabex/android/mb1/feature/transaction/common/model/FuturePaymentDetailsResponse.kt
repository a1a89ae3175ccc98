/*
 * Holds the details shown for a future payment (labelled record rows, an optional header, optional
 * delete URL and parameter, and an error text) and writes it into an Android Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must keep exactly the same order: the row count and
 * then each row, a presence int and then the header, then three nullable strings.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dk.weldabex.android.mb1.feature.payment.common.model.PaymentDetailsLabelValue
import dk.weldabex.android.mb1.feature.transaction.details.model.HeaderDetails

@Keep
data class FuturePaymentDetailsResponse(
    val recordDetails: List<PaymentDetailsLabelValue>,
    val headerDetails: HeaderDetails?,
    val urlDelete: String?,
    val paramDelete: String?,
    val errorCauseTxt: String?
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many rows to rebuild; the rows themselves
        // follow back to back with no separator written here.
        parcel.writeInt(recordDetails.size)
        for (detail in recordDetails) {
            detail.writeToParcel(parcel, flags)
        }

        // Presence flag: 1 when header details follow, 0 otherwise
        headerDetails?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }

        // Parcel.writeString accepts null and readString hands null back, so these nullable
        // strings need no presence flag of their own.
        parcel.writeString(urlDelete)
        parcel.writeString(paramDelete)
        parcel.writeString(errorCauseTxt)
    }

    companion object CREATOR : Parcelable.Creator<FuturePaymentDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): FuturePaymentDetailsResponse {
            val recordDetails: List<PaymentDetailsLabelValue>
            val headerDetails: HeaderDetails?
            val urlDelete: String?
            val paramDelete: String?
            val errorCauseTxt: String?

            parcel.readInt().let {
                // The list is presized to the count read; a count of 0 gives an empty list. The
                // val is typed as List, so it is cast to ArrayList to add rows.
                recordDetails = ArrayList(it)
                for (i in 0 until it) {
                    val detail = PaymentDetailsLabelValue.CREATOR.createFromParcel(parcel)
                    (recordDetails as ArrayList<PaymentDetailsLabelValue>).add(detail)
                }
            }
            // Any nonzero value is taken to mean a header follows, which matches the 1 or 0
            // written in writeToParcel.
            if (parcel.readInt() == 0) {
                headerDetails = null
            } else {
                headerDetails = HeaderDetails.CREATOR.createFromParcel(parcel)
            }

            urlDelete = parcel.readString()
            paramDelete = parcel.readString()
            errorCauseTxt = parcel.readString()

            return FuturePaymentDetailsResponse(recordDetails, headerDetails, urlDelete, paramDelete, errorCauseTxt)
        }

        override fun newArray(size: Int): Array<FuturePaymentDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
