/*
 * Carries three optional display texts (balance, market value and total value) for a dialog and
 * makes them Parcelable so they can travel in a Bundle or Intent. writeToParcel and CREATOR must
 * use the same field order for a round trip to restore each value to its own field.
 */
package dk.weldabex.android.mb1.feature.transaction.overview.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class TotalValueDialogData(val balanceTxt: String?,
                           val marketValueTxt: String?,
                           val totalValueTxt: String?): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringLookup.get(229) + balanceTxt + StringLookup.get(230) + marketValueTxt +
                StringLookup.get(231) + totalValueTxt + StringLookup.get(232)
    }

    /**
     * Writes the fields in constructor order; a null text is written as a null string and read
     * back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.balanceTxt)
        dest.writeString(this.marketValueTxt)
        dest.writeString(this.totalValueTxt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TotalValueDialogData> = object : Parcelable.Creator<TotalValueDialogData> {
            override fun createFromParcel(source: Parcel): TotalValueDialogData {
                // Reads in the same order as writeToParcel writes, so swapping either side would
                // move the balance text into another field.
                return TotalValueDialogData(source.readString(), source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<TotalValueDialogData?> {
                return arrayOfNulls<TotalValueDialogData?>(size)
            }
        }
    }
}
