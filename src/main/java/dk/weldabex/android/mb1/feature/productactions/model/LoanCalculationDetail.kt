package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Loan calculation detail (property with key and value)
 *
 * @property detailName detail name
 * @property detailValue detail value
 */
@Keep
data class LoanCalculationDetail(
    val detailName: String?,
    val detailValue: String?,
): Parcelable {

  /**
   * @see Parcelable
   */
  override fun describeContents(): Int = 0

  /**
   * @see Parcelable
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Name is always written before value, matching the read order in createFromParcel;
    // writeString handles null itself.
    dest.writeString(detailName)
    dest.writeString(detailValue)
  }

  /**
   * @see Parcelable.Creator
   */
  class LoanCalculationDetailCreator : Parcelable.Creator<LoanCalculationDetail?> {
    /**
     * The two readString calls are argument expressions evaluated left to right, so the first one
     * fills detailName.
     */
    override fun createFromParcel(parcel: Parcel): LoanCalculationDetail = LoanCalculationDetail(
        parcel.readString(),
        parcel.readString(),
    )
    override fun newArray(size: Int): Array<LoanCalculationDetail?> {
      return arrayOfNulls<LoanCalculationDetail>(size)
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
    val CREATOR: LoanCalculationDetailCreator = LoanCalculationDetailCreator()
  }
}
