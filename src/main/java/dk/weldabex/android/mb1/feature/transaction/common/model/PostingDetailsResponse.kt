/*
 * Holds one posting's detail pairs and its header, and lets them travel in an Android Parcel. The
 * parcel layout is a count, then that many record entries, each written by its own writeToParcel,
 * then the header. The private constructor reads them back in the same order, so the two must
 * change together. Equality and hashing use both fields.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dk.weldabex.android.mb1.feature.transaction.details.model.HeaderDetails
import dk.weldabex.android.mb1.feature.transaction.details.model.TransactionDetailsPairInfo
import belnora.StringLookup

// din response for posting details

@Keep
data class PostingDetailsResponse(
    val recordDetails: List<TransactionDetailsPairInfo>,
    val headerDetails: HeaderDetails
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        ArrayList<TransactionDetailsPairInfo>().apply {
            // The count written first tells how many entries to read; a count of zero gives an
            // empty list, and the header is read straight after it.
            repeat(parcel.readInt()) {
                add(TransactionDetailsPairInfo.CREATOR.createFromParcel(parcel))
            }
        },
        HeaderDetails.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so the reader knows where the list ends and the header begins.
        parcel.writeInt(recordDetails.size)
        recordDetails.forEach {
            it.writeToParcel(parcel, flags)
        }
        headerDetails.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringLookup.get(19387) + recordDetails + StringLookup.get(19388) + headerDetails +
            StringLookup.get(19389)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostingDetailsResponse) return false

        if (recordDetails != other.recordDetails) return false
        if (headerDetails != other.headerDetails) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recordDetails.hashCode()
        // The usual 31-multiplier combine, so two responses with equal lists and headers hash
        // alike, as equals requires.
        result = 31 * result + headerDetails.hashCode()
        return result
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PostingDetailsResponse> {
            override fun createFromParcel(parcel: Parcel) = PostingDetailsResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PostingDetailsResponse>(size)
        }
    }
}
