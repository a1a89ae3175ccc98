/*
 * Parcels a list of expenditure overview categories by writing the list size and then each
 * category's own parcel data, while ResponseCreator reads that count and calls the category
 * CREATOR once per entry.
 */
package dk.weldabex.android.mb1.feature.expenditure.overview.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ExpenditureOverviewResponse(
        val categories: List<ExpenditureOverviewCategory>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come before the entries so the reader knows how many category records to
        // consume, and an empty list writes only a 0.
        dest.writeInt(categories.size)
        categories.forEach {
            it.writeToParcel(dest, flags)
        }

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureOverviewResponse> = ResponseCreator()

    }

    class ResponseCreator : Parcelable.Creator<ExpenditureOverviewResponse> {
        override fun createFromParcel(source: Parcel): ExpenditureOverviewResponse {
            val categoriesOut = source.readInt()
            val subCategoriesList = ArrayList<ExpenditureOverviewCategory>(categoriesOut)
            (0..categoriesOut - 1).forEach {
                subCategoriesList.add(ExpenditureOverviewCategory.CREATOR.createFromParcel(source))
            }
            return ExpenditureOverviewResponse(subCategoriesList)
        }

        override fun newArray(size: Int): Array<ExpenditureOverviewResponse?> {
            return arrayOfNulls(size)
        }
    }


}
