/*
 * Holds a named group of DetailsGroup entries and parcels it as groupName, then the entry count,
 * then each entry inline. GetMortgageDetailsResponse reads these groups through this creator,
 * which takes the fields back in the same order.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class MortgageLoanDetailsData(
    val groupName: String?,
    val detailsInGroup: List<DetailsGroup>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MortgageLoanDetailsData> = MortgageLoanDetailsDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(groupName)
            with(detailsInGroup) {
                // The list is non-null, so unlike MortgageLoanDetailGroup no presence flag
                // precedes the count.
                writeInt(size)
                forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
    }

    class MortgageLoanDetailsDataCreator: Parcelable.Creator<MortgageLoanDetailsData> {
        override fun createFromParcel(source: Parcel): MortgageLoanDetailsData {
            // Read before the count so the string leaves the parcel first, matching the write
            // order.
            val groupName = source.readString()
            return MortgageLoanDetailsData(
                groupName,
                source.readInt().let { size ->
                    ArrayList<DetailsGroup>(size).apply {
                        repeat(size) {
                            // Each entry goes through DetailsGroup.CREATOR, which throws if either
                            // string is null.
                            add(DetailsGroup.CREATOR.createFromParcel(source))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetailsData?> {
            return arrayOfNulls(size)
        }
    }
}
