/*
 * Carries a named group of loan calculation details across Android parcels. writeToParcel writes
 * the group name, then a presence flag, a size and each detail. The creator reads them back in
 * that order through LoanCalculationDetail.CREATOR, so both sides must change together.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Loan calculation detail group
 *
 * @property groupName group name
 * @property detailsInGroup list of loan calculation details
 */
@Keep
data class LoanCalculationDetailGroup(
    val groupName: String?,
    val detailsInGroup: List<LoanCalculationDetail>?,
): Parcelable {

  /**
   * @see Parcelable
   */
  override fun describeContents(): Int = 0

  /**
   * @see Parcelable
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(groupName)
    // Flag 0 stands for a null list and 1 for a present one, which keeps null and empty distinct.
    // A group with three details writes the name, 1, 3, then three name and value string pairs.
    if (detailsInGroup == null)  {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(detailsInGroup.size)
      detailsInGroup.forEach{ it.writeToParcel(dest, flags) }
    }
  }

  /**
   * @see Parcelable.Creator
   */
  class LoanCalculationDetailGroupCreator : Parcelable.Creator<LoanCalculationDetailGroup?> {
    override fun createFromParcel(parcel: Parcel): LoanCalculationDetailGroup = LoanCalculationDetailGroup(
        parcel.readString(),
        mutableListOf<LoanCalculationDetail>().let{
          // The flag is read before the size. A 0 flag returns null without reading a size,
          // matching the writer, which writes no size in that case.
          if (parcel.readInt() == 0) return@let null
          val length = parcel.readInt()
          val list = ArrayList<LoanCalculationDetail>(length)
          for (i in 0 until length) {
            list.add(LoanCalculationDetail.CREATOR.createFromParcel(parcel))
          }
          return@let list
        },
    )
    override fun newArray(size: Int): Array<LoanCalculationDetailGroup?> {
      return arrayOfNulls<LoanCalculationDetailGroup>(size)
    }
  }

  /**
   * @see Parcelable.Creator
   */
  companion object {
    /**
     * @see Parcelable.Creator
     */
    @JvmField
    val CREATOR: LoanCalculationDetailGroupCreator = LoanCalculationDetailGroupCreator()
  }
}
