/*
 * Carries a single optional loan number and parcels it as one string that the creator reads back.
 * The field is a var, so callers can replace the loan number after construction.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MortgageLoanDetailsRequest(
    var loanNumber: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MortgageLoanDetailsRequest> = MortgageLoanDetailsRequestCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(loanNumber)
        }
    }

    class MortgageLoanDetailsRequestCreator: Parcelable.Creator<MortgageLoanDetailsRequest> {
        override fun createFromParcel(source: Parcel): MortgageLoanDetailsRequest {
            // readString returns null where null was written, so an absent loan number survives
            // the round trip.
            return MortgageLoanDetailsRequest(source.readString())
        }

        override fun newArray(size: Int): Array<dk.weldabex.android.mb1.feature.mortgage.mortgagedetails.model.MortgageLoanDetailsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
