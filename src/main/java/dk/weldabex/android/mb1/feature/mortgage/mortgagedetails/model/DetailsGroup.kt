/*
 * Holds one named detail value and makes it Parcelable by hand. writeToParcel puts detailName and
 * then detailValue, and the nested creator reads them back in that same order.
 * MortgageLoanDetailsData writes and reads each of its entries through these methods.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DetailsGroup(
    val detailName: String,
    val detailValue: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DetailsGroup> = DetailsGroupCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(detailName)
        dest.writeString(detailValue)
    }

    class DetailsGroupCreator: Parcelable.Creator<DetailsGroup> {
        override fun createFromParcel(source: Parcel): DetailsGroup {
            // The !! holds because only non-null strings are ever written here; a parcel carrying
            // null in either slot throws.
            return DetailsGroup(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.DetailsGroup?> {
            return arrayOfNulls(size)
        }
    }
}
