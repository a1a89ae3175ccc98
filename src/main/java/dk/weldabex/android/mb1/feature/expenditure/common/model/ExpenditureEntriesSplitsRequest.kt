/*
 * Request body identifying one record within one account, parcelled as two nullable strings.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class ExpenditureEntriesSplitsRequest(
    val accountId: String?,
    val recordId: String?
) : Parcelable {
    override fun toString(): String {
        // Builds the text from resolved lookup strings around accountId and recordId; null values
        // print as null.
        return StringLookup.resolveString(10973) + accountId +
        StringLookup.resolveString(10974) + recordId +
        StringLookup.resolveString(10975)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters because the CREATOR reads accountId first and recordId second; swapping the
     * order on only one side would exchange the two ids.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(recordId)
    }
    companion object CREATOR : Parcelable.Creator<ExpenditureEntriesSplitsRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenditureEntriesSplitsRequest {
            return ExpenditureEntriesSplitsRequest(
                accountId = parcel.readString(),
                recordId = parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<ExpenditureEntriesSplitsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
