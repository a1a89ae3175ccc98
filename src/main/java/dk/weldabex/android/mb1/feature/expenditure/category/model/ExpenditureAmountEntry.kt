package dk.weldabex.android.mb1.feature.expenditure.category.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * One amount of a posting put under one (sub-)category; a posting split across categories has
 * several. The amount is the decimal text the bank takes, signed as the posting is.
 */
@Keep
data class ExpenditureAmountEntry(
    var categoryId: String?,
    var amount: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryId)
        dest.writeString(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureAmountEntry> = object : Parcelable.Creator<ExpenditureAmountEntry> {
            override fun createFromParcel(source: Parcel) = ExpenditureAmountEntry(source.readString(), source.readString())
            override fun newArray(size: Int) = arrayOfNulls<ExpenditureAmountEntry>(size)
        }
    }
}
