/*
 * Holds one split of an expenditure and lets Android pass it between components as a Parcelable.
 * It carries an optional amount with its display text, plus a main and a sub category, each as an
 * id with optional text. writeToParcel and SplitCreator must handle the six fields in the same
 * order, amount first, because a Parcel is read back in sequence with no field names.
 */
package dk.weldabex.android.mb1.feature.expenditure.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ExpenditureSplit(
    val splitAmount: BigDecimal?,
    val splitAmountTxt: String?,
    val mainCategoryId: String,
    val mainCategoryText: String?,
    val subCategoryId: String,
    val subCategoryText: String?,
) : Parcelable {

    class SplitCreator : Parcelable.Creator<ExpenditureSplit> {
        /**
         * Reads in the order writeToParcel wrote. The amount comes back through Java serialization
         * and a cast. Both category ids are asserted non-null, so a parcel holding null there
         * throws NullPointerException.
         */
        override fun createFromParcel(source: Parcel) = ExpenditureSplit(
            source.readSerializable() as BigDecimal?,
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readString()
        )

        override fun newArray(size: Int): Array<ExpenditureSplit?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureSplit> = SplitCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // BigDecimal has no dedicated Parcel write, so it goes through Serializable, which also
        // carries null.
        dest.writeSerializable(splitAmount)
        dest.writeString(splitAmountTxt)
        dest.writeString(mainCategoryId)
        dest.writeString(mainCategoryText)
        dest.writeString(subCategoryId)
        dest.writeString(subCategoryText)
    }
}
