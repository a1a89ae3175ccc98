/*
 * Holds the fields of a credit application and moves them across a Parcel, so the object can be
 * put into a Bundle or Intent. writeToParcel writes the fields in a fixed order. The private
 * Parcel constructor, reached through CREATOR, reads them back in that same order. Each nullable
 * list or Int field is preceded by a presence flag of 1 or 0.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ApplyForCreditLoanCreditRequest(
        var transactionId: String? = null,
        var joinedOwner: Boolean = false,
        var purpose: String? = null,
        var cars: List<Car>? = null,
        var aKasse: String? = null,
        var joinedAKasse: String? = null,
        var countKids: Int? = null,
        var countAdults: Int? = null
) : Parcelable {

    /**
     * Each read must match writeToParcel's order exactly. A 0 flag yields null and consumes no
     * value; a 1 flag means the next int, or the list size, follows.
     */
    private constructor(source: Parcel) : this(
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
            writeInt((if (joinedOwner) 1 else 0))
            writeString(purpose)
            // Cars are written as a flag, a count, and then each Car's own payload. Two cars give
            // 1, 2, car, car, while a null list writes only 0.
            if (cars == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cars!!.size)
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

    class CreditRequestCreator : Parcelable.Creator<ApplyForCreditLoanCreditRequest> {

        override fun createFromParcel(source: Parcel): ApplyForCreditLoanCreditRequest = ApplyForCreditLoanCreditRequest(source)

        override fun newArray(size: Int) = arrayOfNulls<ApplyForCreditLoanCreditRequest?>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcelable lookup expects to
         * find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyForCreditLoanCreditRequest> = CreditRequestCreator()
    }
}
