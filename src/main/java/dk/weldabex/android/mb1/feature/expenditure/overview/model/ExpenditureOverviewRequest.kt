/*
 * Carries the parameters of an expenditure overview query across Android parcels: writeToParcel
 * writes the three nullable strings and then the flag in a fixed order, and RequestCreator,
 * exposed as CREATOR, reads them back in that same order to rebuild an equal instance.
 */
package dk.weldabex.android.mb1.feature.expenditure.overview.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpenditureOverviewRequest(

        val accountId: String?,
        val accountGroupId: String?,
        val timePeriod: String?,
        val includeHidden: Boolean = false

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(accountGroupId)
        dest.writeString(timePeriod)
        // The flag travels as an int, 1 for true and 0 for false, and reading treats any non-zero
        // value as true.
        dest.writeInt(if (includeHidden) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureOverviewRequest> = RequestCreator()
    }

    class RequestCreator : Parcelable.Creator<ExpenditureOverviewRequest> {
        override fun createFromParcel(source: Parcel): ExpenditureOverviewRequest {
            return ExpenditureOverviewRequest(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ExpenditureOverviewRequest?> {
            return arrayOfNulls(size)
        }
    }


}
