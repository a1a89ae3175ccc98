/*
 * Carries the inputs for a car loan calculation and flattens them into an Android Parcel so the
 * request can be passed between components. writeToParcel and CarloanRequestCreator must keep the
 * same field order: two strings, a flagged Boolean, two serialized BigDecimals, a flagged Int,
 * then a string. A change to one side must be mirrored in the other.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class CalculateCarloanRequest(
    val actionId: String?,
    val productId: String?,
    var fellowApplicant: Boolean?,
    var carPrice: BigDecimal?,
    var depositAmount: BigDecimal?,
    var termYears: Int?,
    var yearId: String?
) : Parcelable {

    /**
     * Starts a request with no fellow applicant and every calculation input null, ready to be
     * filled in through the var properties.
     */
    constructor(actionId: String?, productId: String?) : this(actionId, productId, false, null, null, null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionId)
        parcel.writeString(productId)

        // Nullable values are preceded by a presence flag
        if (fellowApplicant == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The elvis fallback only satisfies the compiler, since a var property cannot be
            // smart-cast after the null check.
            parcel.writeInt(if (fellowApplicant ?: false) 1 else 0)
        }

        parcel.writeSerializable(carPrice)
        parcel.writeSerializable(depositAmount)

        if (termYears == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(termYears ?: 0)
        }

        parcel.writeString(yearId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class CarloanRequestCreator : Parcelable.Creator<CalculateCarloanRequest> {
        /**
         * Reads back in write order. For termYears 5 the parcel holds 1 then 5, while a leading 0
         * yields null without consuming a value.
         */
        override fun createFromParcel(parcel: Parcel) = CalculateCarloanRequest(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            parcel.readSerializable() as BigDecimal?,
            parcel.readSerializable() as BigDecimal?,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CalculateCarloanRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CalculateCarloanRequest> = CarloanRequestCreator()
    }
}
