/*
 * Parcels one sub-category entry of an expenditure overview: writeToParcel writes the id, name,
 * amount, texts and colour in a fixed sequence, and SubCategoryCreator, exposed as CREATOR, reads
 * them back in exactly that sequence.
 */
package dk.weldabex.android.mb1.feature.expenditure.overview.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class ExpenditureOverviewSubCategory(
        val subCategoryId: String,
        val subCategoryName: String?,
        val amount: BigDecimal,
        val amountTxt: String?,
        val percentage: BigDecimal,
        val percentageTxt: String?,
        val subCategoryColor: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subCategoryId)
        dest.writeString(subCategoryName)
        // Both BigDecimal values go through Java serialization rather than a string, so their
        // value and scale survive the round trip.
        dest.writeSerializable(amount)
        dest.writeString(amountTxt)
        dest.writeSerializable(percentage)
        dest.writeString(percentageTxt)
        dest.writeString(subCategoryColor)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureOverviewSubCategory> = SubCategoryCreator()
    }

    class SubCategoryCreator : Parcelable.Creator<ExpenditureOverviewSubCategory> {
        override fun createFromParcel(source: Parcel): ExpenditureOverviewSubCategory {
            return ExpenditureOverviewSubCategory(
                    source.readString()!!,
                    source.readString(),
                    source.readSerializable() as BigDecimal,
                    source.readString(),
                    source.readSerializable() as BigDecimal,
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<ExpenditureOverviewSubCategory?> {
            return arrayOfNulls(size)
        }
    }


}
