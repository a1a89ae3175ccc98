/*
 * Holds the mortgage entry point result (optional consent data, a scenario string, an optional
 * loan list and optional no-loan text) and moves it into and out of an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order. Each
 * nullable part is written after an int flag: 0 for null, 1 for present. The list also writes its
 * size after the flag. The nested MortgageInfo and NoLoanTextWrapper values write their fields
 * inline, so the reader calls their creators directly instead of reading a class name.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dk.weldabex.android.mb1.feature.mortgage.consent.model.MyHomeConsentData

@Keep
data class GetMortgageEntryPointResponse(
    val myHomeConsentData: MyHomeConsentData?,
    val scenario: String,
    val mortgageLoanList: List<MortgageInfo>?,
    val noLoanText: NoLoanTextWrapper?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null consent writes only the 0 flag and nothing else. The reader checks that same flag
        // to decide whether to call MyHomeConsentData.createFromParcel.
        if (myHomeConsentData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            myHomeConsentData.writeToParcel(parcel, flags)
        }
        parcel.writeString(scenario)
        if (mortgageLoanList == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Two loans are written as 1, 2 and then two runs of MortgageInfo fields. An empty
            // list is written as 1, 0, so it reads back as an empty list, not as null.
            parcel.writeInt(mortgageLoanList.size)
            for (mortgage in mortgageLoanList) {
                mortgage.writeToParcel(parcel, flags)
            }
        }
        if (noLoanText == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            noLoanText.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetMortgageEntryPointResponse> {
        override fun createFromParcel(parcel: Parcel): GetMortgageEntryPointResponse {
            // Kotlin evaluates these constructor arguments left to right, which repeats the write
            // order exactly. Swapping two arguments here would misread every field that follows.
            return GetMortgageEntryPointResponse(
                parcel.readInt().let { if (it == 0) null else MyHomeConsentData.createFromParcel(parcel) },
                parcel.readString()!!,
                // A presence flag is followed by the element count
                parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<MortgageInfo>(size).apply {
                    // Each pass consumes one full MortgageInfo field run from the parcel, so
                    // exactly `size` entries are read back in their written order.
                    repeat(size) {
                        MortgageInfo.createFromParcel(parcel).let { mortgageLoan ->
                            this.add(mortgageLoan)
                        }
                    }
                } } },
                parcel.readInt().let { if (it == 0) null else NoLoanTextWrapper.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<GetMortgageEntryPointResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes headline and then body with no presence flags. Both are non-null, so the reader's
     * `!!` holds for parcels written by this class.
     */
    @Keep
    data class NoLoanTextWrapper(
        val headline: String,
        val body: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(headline)
            parcel.writeString(body)
        }

        companion object CREATOR : Parcelable.Creator<NoLoanTextWrapper> {
            override fun createFromParcel(parcel: Parcel): NoLoanTextWrapper {
                return NoLoanTextWrapper(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NoLoanTextWrapper?> {
                return arrayOfNulls(size)
            }
        }
    }
}
