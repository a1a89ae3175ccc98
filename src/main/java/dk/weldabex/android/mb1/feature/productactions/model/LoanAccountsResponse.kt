/*
 * Carries two optional lists of loan accounts, one for deposit and one for debit, across Android
 * parcels. writeToParcel writes each list as a presence flag, a size and its elements.
 * LoanAccountsResponseCreator reads the same fields back in the same order, and each element is
 * handled by LoanAccount's own writeToParcel and CREATOR. The two sides share only this layout, so
 * a change to one must be matched in the other.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Loan accounts
 *
 * @property depositAccounts list of accounts available for deposit
 * @property debetAccounts list of accounts which can be debited
 */
@Keep
data class LoanAccountsResponse(
    val depositAccounts: List<LoanAccount>?,
    val debetAccounts: List<LoanAccount>?,
) : Parcelable {

  /**
   * @see Parcelable
   */
  override fun describeContents(): Int = 0

  /**
   * @see Parcelable
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // A 0 marks a null list, so it comes back as null rather than empty, while an empty list
    // writes 1 and then size 0. For example, two deposit accounts and a null debit list write 1,
    // 2, both accounts, then 0.
    if (depositAccounts == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(depositAccounts.size)
      depositAccounts.forEach{ it.writeToParcel(dest, flags) }
    }
    if (debetAccounts == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(debetAccounts.size)
      debetAccounts.forEach{ it.writeToParcel(dest, flags) }
    }
  }

  /**
   * @see Parcelable.Creator
   */
  class LoanAccountsResponseCreator : Parcelable.Creator<LoanAccountsResponse?> {
    /**
     * Reads must follow the write order exactly: the deposit flag, size and items, then the debit
     * block. Any mismatch would shift every later value.
     */
    override fun createFromParcel(parcel: Parcel): LoanAccountsResponse = LoanAccountsResponse(
        mutableListOf<LoanAccount>().let{
          if (parcel.readInt() == 0) return@let null
          val length = parcel.readInt()
          val list = ArrayList<LoanAccount>(length)
          for (i in 0 until length) {
            list.add(LoanAccount.CREATOR.createFromParcel(parcel))
          }
          return@let list
        },
        mutableListOf<LoanAccount>().let{
          if (parcel.readInt() == 0) return@let null
          val length = parcel.readInt()
          val list = ArrayList<LoanAccount>(length)
          for (i in 0 until length) {
            list.add(LoanAccount.CREATOR.createFromParcel(parcel))
          }
          return@let list
        }
    )
    override fun newArray(size: Int): Array<LoanAccountsResponse?> {
      return arrayOfNulls<LoanAccountsResponse>(size)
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
    val CREATOR: Parcelable.Creator<LoanAccountsResponse?> = LoanAccountsResponseCreator()
  }
}
