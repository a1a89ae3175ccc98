/*
 * Carries expenditure totals, each as a nullable amount paired with a text form, for a
 * twelve-month span, its average, the current month and the current year, along with a list of
 * per-month entries, so the set can be passed through an Android Parcel. writeToParcel writes the
 * fields in a fixed order and createFromParcel reads them back in that same order, so the two must
 * always be changed together. The month list is written as a count followed by each
 * ExpenditureMonth's own parcel data.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dk.weldabex.android.mb1.feature.expenditure.overview.model.ExpenditureMonth
import java.math.BigDecimal

@Keep
data class ExpenditureOverviewOverTimeResponse(
    val totalExpAmount12wholeMd: BigDecimal?,
    val totalExpAmount12wholeMdTxt: String?,
    val totalExpAmountAvg12wholeMd: BigDecimal?,
    val totalExpAmountAvg12wholeMdTxt: String?,
    val totalExpAmountThisMonth: BigDecimal?,
    val totalExpAmountThisMonthTxt: String?,
    val totalExpAmountThisYear: BigDecimal?,
    val totalExpAmountThisYearTxt: String?,
    val ExpenditureOverTime: List<ExpenditureMonth>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeSerializable accepts null, so a missing amount is written and restored as null
        // rather than failing.
        dest.writeSerializable(totalExpAmount12wholeMd)
        dest.writeString(totalExpAmount12wholeMdTxt)
        dest.writeSerializable(totalExpAmountAvg12wholeMd)
        dest.writeString(totalExpAmountAvg12wholeMdTxt)
        dest.writeSerializable(totalExpAmountThisMonth)
        dest.writeString(totalExpAmountThisMonthTxt)
        dest.writeSerializable(totalExpAmountThisYear)
        dest.writeString(totalExpAmountThisYearTxt)
        // The size prefix tells createFromParcel how many month records follow; for example, three
        // months write 3 and then three ExpenditureMonth records.
        dest.writeInt(ExpenditureOverTime.size)
        ExpenditureOverTime.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ExpenditureOverviewOverTimeResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenditureOverviewOverTimeResponse {
            // Reads must match writeToParcel step for step (amount, text, four times, then count
            // and months); any mismatch shifts every later read onto the wrong data.
            val amount12wholeMd = parcel.readSerializable() as BigDecimal?
            val amount12wholeMdTxt = parcel.readString()

            val amountAvg12wholeMd = parcel.readSerializable() as BigDecimal?
            val amountAvg12wholeMdTxt = parcel.readString()

            val amountThisMonth = parcel.readSerializable() as BigDecimal?
            val amountThisMonthTxt = parcel.readString()

            val amountThisYear = parcel.readSerializable() as BigDecimal?
            val amountThisYearTxt = parcel.readString()
            val size = parcel.readInt()
            // Capacity comes from the stored count; a count of zero leaves repeat idle and yields
            // an empty list.
            val expenditureMonths = ArrayList<ExpenditureMonth>(size)
            repeat(size) {
                expenditureMonths.add(ExpenditureMonth.CREATOR.createFromParcel(parcel))
            }
            return ExpenditureOverviewOverTimeResponse(
                amount12wholeMd,
                amount12wholeMdTxt,
                amountAvg12wholeMd,
                amountAvg12wholeMdTxt,
                amountThisMonth,
                amountThisMonthTxt,
                amountThisYear,
                amountThisYearTxt,
                expenditureMonths
            )
        }

        override fun newArray(size: Int): Array<ExpenditureOverviewOverTimeResponse?> {
            return arrayOfNulls(size)
        }

    }

}
