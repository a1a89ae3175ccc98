/*
 * Holds the inputs of a fast loan calculation request: an action id, a product id, an amount and a
 * term in years. It makes them parcelable, and writeToParcel and FastloanRequestCreator must keep
 * the same field order.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import belnora.StringLookup

@Keep
data class CalculateFastloanRequest(
    var actionId: String?,
    var productId: String?,
    var amount: BigDecimal?,
    var termYears: Int?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringLookup.resolveString(4576) + actionId + StringLookup.resolveString(4577) + productId + StringLookup.resolveString(4578) +
            amount + StringLookup.resolveString(4579) + termYears + StringLookup.resolveString(4580)
    }

    /**
     * termYears is written as a presence flag and then the value, so 5 becomes 1, 5 and null
     * becomes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionId)
        dest.writeString(productId)
        dest.writeSerializable(amount)
        if (termYears == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(termYears!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalculateFastloanRequest> = FastloanRequestCreator()
    }

    class FastloanRequestCreator : Parcelable.Creator<CalculateFastloanRequest> {
        override fun createFromParcel(source: Parcel): CalculateFastloanRequest {
            // Kotlin evaluates arguments left to right, so the reads happen in exactly the order
            // writeToParcel wrote the fields.
            return CalculateFastloanRequest(
                source.readString(), source.readString(), source.readSerializable() as BigDecimal?,
                if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<CalculateFastloanRequest?> {
            return arrayOfNulls(size)
        }
    }
}
