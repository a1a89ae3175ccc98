/*
 * Holds one service-fee entry (media type, its text, currency, amount and two text forms of the
 * amount) and moves it through an Android Parcel. writeToParcel writes the six fields in
 * constructor order, and CREATOR.createFromParcel reads them back in that same order. The two
 * lists must change together because the parcel carries no field names. The amount is sent as a
 * Serializable BigDecimal, not as a string.
 */
package dk.weldabex.android.mb1.feature.expenditure.agent.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import belnora.StringLookup

@Keep
data class ExpenditureAgentsInfoServiceFee(
    val mediaType: String?,
    val mediaTypeText: String?,
    val currency: String?,
    val amount: BigDecimal?,
    val amountTxt: String?,
    val amountFreeTx: String?
) : Parcelable {
    override fun toString(): String {
        // Each field is placed between strings resolved through StringLookup, and a null field
        // shows as the text null.
        return StringLookup.resolveString(1208) + mediaType + StringLookup.resolveString(1209) + mediaTypeText + StringLookup.resolveString(1210) + currency + StringLookup.resolveString(1211) + amount + StringLookup.resolveString(1212) + amountTxt + StringLookup.resolveString(1213) + amountFreeTx + StringLookup.resolveString(1214)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaType)
        dest.writeString(mediaTypeText)
        dest.writeString(currency)
        // writeSerializable accepts the nullable BigDecimal, so a null amount comes back as null
        // through the nullable cast in createFromParcel.
        dest.writeSerializable(amount)
        dest.writeString(amountTxt)
        dest.writeString(amountFreeTx)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenditureAgentsInfoServiceFee> = object : Parcelable.Creator<ExpenditureAgentsInfoServiceFee> {
            override fun createFromParcel(parcel: Parcel): ExpenditureAgentsInfoServiceFee {
                // Arguments are positional and follow the write order above; swapping two
                // readString calls would quietly put mediaTypeText into mediaType without any
                // error.
                return ExpenditureAgentsInfoServiceFee(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ExpenditureAgentsInfoServiceFee?> {
                return arrayOfNulls(size)
            }
        }
    }
}
