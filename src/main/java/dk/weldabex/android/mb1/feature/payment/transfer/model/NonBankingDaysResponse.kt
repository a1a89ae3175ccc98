/*
 * Holds the non-banking days as strings and makes them Parcelable, so the list can be passed
 * between Android components.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NonBankingDaysResponse(
    val nonBankingDays: List<String>
):
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the list on its own, so the creator must read back exactly one string list.
        dest.writeStringList(nonBankingDays)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NonBankingDaysResponse> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<NonBankingDaysResponse> {
        override fun createFromParcel(parcel: Parcel): NonBankingDaysResponse =
            NonBankingDaysResponse(parcel.createStringArrayList()!!)

        override fun newArray(size: Int): Array<NonBankingDaysResponse?> = arrayOfNulls(size)
    }
}
