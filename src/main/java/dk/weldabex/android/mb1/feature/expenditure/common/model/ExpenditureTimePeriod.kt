/*
 * Carries a time period choice and parcels it as seven optional strings: the period, from and to
 * dates with their display texts, the period text and a name. TimePeriodCreator reads the strings
 * back in exactly the order writeToParcel writes them. Reordering or adding a field therefore
 * means changing both together, and also the list wrapper that embeds this format.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpenditureTimePeriod(
    val timePeriod: String?,
    val fromDate: String?,
    val fromfromDateTxtDate: String?,
    val toDate: String?,
    val toDateTxt: String?,
    val timePeriodTxt: String?,
    val name: String?,
) : Parcelable {

    class TimePeriodCreator : Parcelable.Creator<ExpenditureTimePeriod> {
        /**
         * Unlike ExpenditureSplit, no read here is asserted non-null, so any field may come back
         * null without error.
         */
        override fun createFromParcel(source: Parcel) = ExpenditureTimePeriod(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
        )

        override fun newArray(size: Int): Array<ExpenditureTimePeriod?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureTimePeriod> = TimePeriodCreator()

        const val THIS_MONTH = 0
        const val PREVIOUS_MONTH = 0
        const val THIS_YEAR = 0
        const val PREVIOUS_YEAR = 0
        const val PAST_12_MONTHS = 0
        const val PAST_WHOLE_12_MONTHS = 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(timePeriod)
            writeString(fromDate)
            // fromfromDateTxtDate goes third, matching the third readString in TimePeriodCreator.
            writeString(fromfromDateTxtDate)
            writeString(toDate)
            writeString(toDateTxt)
            writeString(timePeriodTxt)
            writeString(name)
        }
    }
}
