/*
 * Wraps a nullable list of possibly null time periods for parcelling. ExpenditureTimePeriod's own
 * format has no null flag, so int markers encode both levels of nullability. writeToParcel writes
 * the markers and DatesResponseCreator reads them in the same sequence.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpenditureTimePeriodDatesResponse(
    val timePeriods: List<ExpenditureTimePeriod?>?
) : Parcelable {

    class DatesResponseCreator : Parcelable.Creator<ExpenditureTimePeriodDatesResponse> {
        override fun createFromParcel(source: Parcel) = ExpenditureTimePeriodDatesResponse(
            if (source.readInt()!=0) {
                ArrayList<ExpenditureTimePeriod?>().apply {
                    repeat(source.readInt()) {
                        add(
                            if (source.readInt()!=0)
                                ExpenditureTimePeriod.CREATOR.createFromParcel(source)
                            else
                                null
                        )
                    }
                }
            } else null
        )

        override fun newArray(size: Int): Array<ExpenditureTimePeriodDatesResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureTimePeriodDatesResponse> = DatesResponseCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (timePeriods !=null) {
                writeInt(1)
                writeInt(timePeriods.size)
                timePeriods.forEach {
                    if (it != null) {
                        writeInt(1)
                        it.writeToParcel(this, flags)
                    } else writeInt(0)
                }
            } else writeInt(0)
        }
    }
}
