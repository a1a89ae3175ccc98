/*
 * Describes one month's total expenses, as a number and as optional text, and flattens it into a
 * Parcel field by field. writeToParcel writes year, month number, name, amount and amount text in
 * that order. The creator reads them in exactly the same order, because a Parcel stores no field
 * names.
 */
package dk.weldabex.android.mb1.feature.expenditure.overview.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class ExpenditureMonth(
    val year: Int,
    val monthNo: Int,
    val monthName: String?,
    val totalExpensesAmount: BigDecimal,
    val totalExpensesAmountTxt: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureMonth> = ExpenditureMonthCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(year)
        parcel.writeInt(monthNo)
        parcel.writeString(monthName)
        // BigDecimal has no dedicated Parcel method, so it goes through Java serialization, and
        // the reader casts it back.
        parcel.writeSerializable(totalExpensesAmount)
        parcel.writeString(totalExpensesAmountTxt)
    }


    class ExpenditureMonthCreator : Parcelable.Creator<ExpenditureMonth> {
        override fun createFromParcel(source: Parcel): ExpenditureMonth {
            // Reads in write order: the first readInt gives year and the second gives monthNo. The
            // cast throws if the serialized slot is null or not a BigDecimal.
            return ExpenditureMonth(
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readSerializable() as BigDecimal,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ExpenditureMonth?> {
            return arrayOfNulls(size)
        }
    }
}
