/*
 * Holds the filter values for a similar-entries request and lets them travel through an Android
 * Parcel. writeToParcel and createFromParcel handle the fields in one fixed order. The nullable
 * Int is preceded by a presence flag, and the Boolean is stored as an int.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpenditureSimilarEntriesRequest(
    val accountId: String?,
    val accountGroupId: String,
    val noOfRecords: Int?,
    val browseId: String?,
    val mainCategoryId: String?,
    val subCategoryId: String?,
    val timePeriod: String?,
    val labels: Boolean = true,
    val recordId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(accountGroupId)
        // Parcel has no nullable int, so a 1/0 marker comes first: 25 writes 1 then 25, while null
        // writes only 0.
        if (noOfRecords != null) {
            dest.writeInt(1)
            dest.writeInt(noOfRecords)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(browseId)
        dest.writeString(mainCategoryId)
        dest.writeString(subCategoryId)
        dest.writeString(timePeriod)
        // Stored as an int; on reading, any nonzero value counts as true.
        dest.writeInt(if (labels) 1 else 0)
        dest.writeString(recordId)
    }

    companion object CREATOR : Parcelable.Creator<ExpenditureSimilarEntriesRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenditureSimilarEntriesRequest {
            val accountId = parcel.readString()
            // accountGroupId is non-nullable, so a null string at this position throws
            // NullPointerException.
            val accountGroupId = parcel.readString()!!
            var noOfRecords: Int? = null
            val noOfRecordsNotNull = parcel.readInt()
            // The second int is read only when the marker is nonzero, mirroring the writer so the
            // following string reads stay aligned.
            if (noOfRecordsNotNull != 0) {
                noOfRecords = parcel.readInt()
            }
            val browseId = parcel.readString()
            val mainCategoryId = parcel.readString()
            val subCategoryId = parcel.readString()
            val timePeriod = parcel.readString()
            val labels = parcel.readInt() != 0
            val recordId = parcel.readString()

            // labels is passed explicitly so that a parcelled false is kept instead of the default
            // true.
            return ExpenditureSimilarEntriesRequest(
                accountId,
                accountGroupId,
                noOfRecords,
                browseId,
                mainCategoryId,
                subCategoryId,
                timePeriod,
                labels,
                recordId,
            )

        }

        override fun newArray(size: Int): Array<ExpenditureSimilarEntriesRequest?> {
            return arrayOfNulls(size)
        }

    }

}
