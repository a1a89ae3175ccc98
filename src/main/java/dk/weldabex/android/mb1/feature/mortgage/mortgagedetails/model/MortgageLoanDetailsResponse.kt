/*
 * Writes a nullable list of loan detail groups to a Parcel and reads it back, so the response can
 * travel in an Intent or Bundle. writeToParcel and the CREATOR must use the same order: a presence
 * flag, then the count, then each group through the group's own parcel code.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MortgageLoanDetailsResponse(val mortgageLoanDetails: List<MortgageLoanDetailGroup>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null and empty stay distinct. Null writes only the 0 flag, while an empty list writes 1
        // and then a size of 0.
        if (mortgageLoanDetails == null) {
            dest.writeInt(0x00)
        } else {
            dest.writeInt(0x01)
            dest.writeInt(mortgageLoanDetails.size)
            for (group in mortgageLoanDetails) {
                group.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MortgageLoanDetailsResponse> = object : Parcelable.Creator<MortgageLoanDetailsResponse> {
            override fun createFromParcel(`in`: Parcel): MortgageLoanDetailsResponse {
                val list: ArrayList<MortgageLoanDetailGroup>?
                if (`in`.readInt() == 0x00) {
                    list = null
                } else {
                    val size = `in`.readInt()
                    list = ArrayList(size)
                    for (i in 0 until size) {
                        list.add(MortgageLoanDetailGroup.CREATOR.createFromParcel(`in`))
                    }
                }
                return MortgageLoanDetailsResponse(list)
            }

            override fun newArray(size: Int): Array<MortgageLoanDetailsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
