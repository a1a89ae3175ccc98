/*
 * Carries the filters for an expenditure-entries request: account or account group, page size,
 * browse position, main and sub category, time period and a labels flag. As a Parcelable,
 * writeToParcel writes the fields in declaration order, and createFromParcel reads them back in
 * that same order. Any added or reordered field must change in both places. The nullable Int needs
 * a presence flag, while nullable Strings go straight through writeString and readString.
 */
package dk.weldabex.android.mb1.feature.expenditure.transaction.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import belnora.StringLookup

@Keep
data class ExpenditureEntriesRequest(
    val accountId: String?,
    val accountGroupId: String?,
    val noOfRecords: Int?,
    val browseId: String?,
    val mainCategoryId: String?,
    val subCategoryId: String?,
    val timePeriod: String?,
    val labels: Boolean = true
) : Parcelable {

    /**
     * Interleaves the looked-up strings with every field in declaration order, so a null field
     * shows as the text null.
     */
    override fun toString(): String =
        StringLookup.get(11653) + accountId + StringLookup.get(11654) + accountGroupId +
        StringLookup.get(11655) + noOfRecords + StringLookup.get(11656) + browseId +
        StringLookup.get(11657) + mainCategoryId + StringLookup.get(11658) + subCategoryId +
        StringLookup.get(11659) + timePeriod + StringLookup.get(11660) + labels + StringLookup.get(11661)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeString(accountGroupId)
        // Writes a presence flag first: null writes only 0, and 25 writes 1 then 25. The reader
        // checks the flag before it reads the value, so the two stay aligned.
        if (noOfRecords == null) { dest.writeInt(0) } else { dest.writeInt(1); dest.writeInt(noOfRecords) }
        dest.writeString(browseId)
        dest.writeString(mainCategoryId)
        dest.writeString(subCategoryId)
        dest.writeString(timePeriod)
        // Reading uses != 0, so any nonzero int comes back as true.
        dest.writeInt(if (labels) 1 else 0)
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, which is why the
     * companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<ExpenditureEntriesRequest> {
        /**
         * Positional arguments must follow both the constructor's parameter order and the write
         * order in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ExpenditureEntriesRequest = ExpenditureEntriesRequest(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ExpenditureEntriesRequest?> = arrayOfNulls(size)
    }
}
