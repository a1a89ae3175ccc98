/*
 * Holds one optional name and value pair and parcels it as two strings, name first, which the
 * creator reads back in that order. MortgageLoanDetailGroup writes and reads its entries through
 * these methods.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MortgageLoanDetail(
    val detailName: String?,
    val detailValue: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MortgageLoanDetail> = MortgageLoanDetailCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(detailName)
        dest.writeString(detailValue)
    }

    class MortgageLoanDetailCreator : Parcelable.Creator<MortgageLoanDetail> {
        override fun createFromParcel(source: Parcel): MortgageLoanDetail {
            // Both fields may be null, so readString results pass through unchanged and a written
            // null comes back as null.
            return MortgageLoanDetail(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetail?> {
            return arrayOfNulls(size)
        }
    }

}
