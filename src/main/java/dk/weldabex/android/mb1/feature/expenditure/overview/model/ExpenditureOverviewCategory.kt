/*
 * Models one expense category, with its amount, its percentage, optional display texts, its color
 * and a list of subcategories, and parcels the whole tree. writeToParcel writes the scalar fields,
 * then the subcategory count, then each subcategory in turn. createFromParcel reads the same
 * sequence and uses the count to know how many subcategory records follow.
 * ExpenditureOverviewSubCategory writes and reads its own records, so its write and create methods
 * must mirror each other for the rest of the stream to line up.
 */
package dk.weldabex.android.mb1.feature.expenditure.overview.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class ExpenditureOverviewCategory(
    val categoryId: String,
    val categoryName: String?,
    val amount: BigDecimal,
    val amountTxt: String?,
    val percentage: BigDecimal,
    val percentageTxt: String?,
    val categoryColor: String?,
    val subCategories: List<ExpenditureOverviewSubCategory>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureOverviewCategory> = ExpenditureOverviewCategoryCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
        parcel.writeSerializable(amount)
        parcel.writeString(amountTxt)
        parcel.writeSerializable(percentage)
        parcel.writeString(percentageTxt)
        parcel.writeString(categoryColor)
        // The size prefix tells the reader where the list ends. An empty list writes 0 and nothing
        // after it.
        parcel.writeInt(subCategories.size)
        for (subCategory in subCategories) {
            // Each subcategory is written inline, not through writeParcelable, so no class name is
            // stored. The reader must therefore call the subcategory creator directly.
            subCategory.writeToParcel(parcel, i)
        }
    }


    class ExpenditureOverviewCategoryCreator : Parcelable.Creator<ExpenditureOverviewCategory> {
        override fun createFromParcel(source: Parcel): ExpenditureOverviewCategory {
            // The !! calls and casts throw if the parcel holds null where the constructor needs a
            // value.
            val categoryId = source.readString()!!
            val categoryName = source.readString()
            val amount = source.readSerializable()!! as BigDecimal
            val amountTxt = source.readString()
            val percentage = source.readSerializable()!! as BigDecimal
            val percentageTxt = source.readString()
            val categoryColor = source.readString()
            val size = source.readInt()
            // The list's capacity is set to the count. With a size of 2, repeat runs twice and
            // reads two subcategories from the stream in order.
            val subCategories = ArrayList<ExpenditureOverviewSubCategory>(size)
            repeat(size) { subCategories.add(ExpenditureOverviewSubCategory.CREATOR.createFromParcel(source)) }
            return ExpenditureOverviewCategory(
                categoryId,
                categoryName,
                amount,
                amountTxt,
                percentage,
                percentageTxt,
                categoryColor,
                subCategories
            )
        }

        override fun newArray(size: Int): Array<ExpenditureOverviewCategory?> {
            return arrayOfNulls(size)
        }
    }
}
