/*
 * Holds one currency's exchange rate, both as an exact BigDecimal and as ready-made text, and
 * makes it Parcelable by hand so it can be passed between Android components. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order and types, because a Parcel is read
 * strictly in the order it was written.
 */
package dk.weldabex.android.mb1.feature.currency.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal
import java.util.Date
import belnora.StringLookup

@Keep
data class CurrencyExchangeRate(
    val currency: String,
    val currencyName: String,
    val dateOfRate: Date,
    val middleRate: BigDecimal,
    val middleRateTxt: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the five fields in declaration order, sending the Date and BigDecimal as Serializable
     * objects. Any reordering here must also be made in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(currency)
            writeString(currencyName)
            writeSerializable(dateOfRate)
            writeSerializable(middleRate)
            writeString(middleRateTxt)
        }
    }

    override fun toString(): String =
        StringLookup.resolveString(7590) + currency + StringLookup.resolveString(7591) + currencyName +
            StringLookup.resolveString(7592) + dateOfRate + StringLookup.resolveString(7593) + middleRate +
            StringLookup.resolveString(7594) + middleRateTxt + StringLookup.resolveString(7595)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyExchangeRate> = object : Parcelable.Creator<CurrencyExchangeRate> {
            override fun createFromParcel(parcel: Parcel): CurrencyExchangeRate {
                // Reads the fields back in the order writeToParcel wrote them. The non-null
                // assertions and casts throw if the parcel does not hold that exact layout.
                return CurrencyExchangeRate(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Date,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,
                )
            }

            // Returns an array of nulls that the Parcelable machinery fills when it unparcels
            // arrays.
            override fun newArray(size: Int): Array<CurrencyExchangeRate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
