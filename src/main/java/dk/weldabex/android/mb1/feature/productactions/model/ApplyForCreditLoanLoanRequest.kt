/*
 * Holds a loan application and parcels it the same way as the credit request, with deposit and
 * debit account strings added after transactionId. writeToParcel and the private Parcel
 * constructor must stay in lockstep, because adding, removing or reordering a field on one side
 * shifts every later read.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ApplyForCreditLoanLoanRequest(
        var transactionId: String? = null,
        var depositAccount: String? = null,
        var debitAccount: String? = null,
        var joinedOwner: Boolean = false,
        var purpose: String? = null,
        var cars: List<Car>? = null,
        var aKasse: String? = null,
        var joinedAKasse: String? = null,
        var countKids: Int? = null,
        var countAdults: Int? = null
) : Parcelable {

    /**
     * Booleans travel as ints, so any nonzero value reads as true. Each nullable field reads a 0
     * flag as null and otherwise reads the value, so a flag of 1 followed by 4 gives countAdults
     * 4.
     */
    private constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            0 != source.readInt(),
            source.readString(),
            if (0 == source.readInt()) null else mutableListOf<Car>().apply { repeat(source.readInt()) { add(Car.CREATOR.createFromParcel(source)) } },
            source.readString(),
            source.readString(),
            if (0 == source.readInt()) null else source.readInt(),
            if (0 == source.readInt()) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(transactionId)
            writeString(depositAccount)
            writeString(debitAccount)
            writeInt((if (joinedOwner) 1 else 0))
            writeString(purpose)
            if (cars == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cars!!.size)
                // Each Car writes itself into the same Parcel, so the constructor must read
                // exactly cars.size items back through Car.CREATOR.
                cars!!.map { it.writeToParcel(dest, flags) }
            }
            writeString(aKasse)
            writeString(joinedAKasse)
            if (countKids == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(countKids!!)
            }
            if (countAdults == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(countAdults!!)
            }
        }
    }

    class LoanRequestCreator : Parcelable.Creator<ApplyForCreditLoanLoanRequest> {

        override fun createFromParcel(source: Parcel): ApplyForCreditLoanLoanRequest = ApplyForCreditLoanLoanRequest(source)

        /**
         * Returns an array of the requested length filled with nulls, for use when arrays of this
         * type are unparceled.
         */
        override fun newArray(size: Int) = arrayOfNulls<ApplyForCreditLoanLoanRequest?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyForCreditLoanLoanRequest> = LoanRequestCreator()
    }
}
