/*
 * Wraps the list of MortgageLoanDetailsData groups and makes it Parcelable by writing a count
 * followed by each group inline. The creator reads the count and then builds that many groups
 * through MortgageLoanDetailsData.CREATOR, so both sides must agree on element order and format.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class GetMortgageDetailsResponse(
    val mortgageLoanDetails: List<MortgageLoanDetailsData>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMortgageDetailsResponse> = GetMortgageDetailsResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(mortgageLoanDetails) {
            // The count comes first so the reader knows how many groups follow; an empty list
            // writes just 0.
            dest.writeInt(size)
            forEach {
                // Each group writes its fields directly with no class marker, so only
                // MortgageLoanDetailsData.CREATOR can read them back.
                it.writeToParcel(dest, flags)
            }
        }
    }

    class GetMortgageDetailsResponseCreator: Parcelable.Creator<GetMortgageDetailsResponse> {
        override fun createFromParcel(source: Parcel): GetMortgageDetailsResponse {
            return GetMortgageDetailsResponse(
                source.readInt().let { size ->
                    ArrayList<MortgageLoanDetailsData>(size).apply {
                        repeat(size) {
                            add(MortgageLoanDetailsData.CREATOR.createFromParcel(source))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.GetMortgageDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
