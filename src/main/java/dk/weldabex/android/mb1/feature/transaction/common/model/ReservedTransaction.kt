/*
 * Holds one entry of a reserved list: display texts for the date, release date, place (full and
 * short), amount and card, plus a timestamp string and the exact amount as a BigDecimal. It is
 * parcelled field by field in declaration order, and the private constructor reads in that same
 * order, so adding or moving a field means changing both. Every field takes part in equality and
 * hashing.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup
import java.math.BigDecimal

// en et objekt i en reserveret liste

@Keep
data class ReservedTransaction(
    val dateTxt: String,
    val releaseDateTxt: String,
    val transTs: String,
    val place: String,
    val shortPlace: String,
    val amount: BigDecimal,
    val amountTxt: String,
    val card: String
) : Parcelable {

    /**
     * Every string field is non-null, so each read asserts with !!; a parcel holding a null string
     * throws here instead of building a half-filled object.
     */
    private constructor(parcel: Parcel) : this(
        dateTxt = parcel.readString()!!,
        releaseDateTxt = parcel.readString()!!,
        transTs = parcel.readString()!!,
        place = parcel.readString()!!,
        shortPlace = parcel.readString()!!,
        amount = parcel.readSerializable() as BigDecimal,
        amountTxt = parcel.readString()!!,
        card = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dateTxt)
        parcel.writeString(releaseDateTxt)
        parcel.writeString(transTs)
        parcel.writeString(place)
        parcel.writeString(shortPlace)
        // amount is the only non-string field and goes through Java serialization, which keeps the
        // BigDecimal's scale.
        parcel.writeSerializable(amount)
        parcel.writeString(amountTxt)
        parcel.writeString(card)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringLookup.get(14229) + dateTxt + StringLookup.get(14230) + releaseDateTxt +
            StringLookup.get(14231) + transTs + StringLookup.get(14232) + place + StringLookup.get(14233) +
            shortPlace + StringLookup.get(14234) + amount + StringLookup.get(14235) + amountTxt +
            StringLookup.get(14236) + card + StringLookup.get(14237)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservedTransaction) return false

        if (dateTxt != other.dateTxt) return false
        if (releaseDateTxt != other.releaseDateTxt) return false
        if (transTs != other.transTs) return false
        if (place != other.place) return false
        if (shortPlace != other.shortPlace) return false
        // BigDecimal equality also compares scale, so amounts of 1.0 and 1.00 make two unequal
        // transactions even when amountTxt reads the same.
        if (amount != other.amount) return false
        if (amountTxt != other.amountTxt) return false
        if (card != other.card) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dateTxt.hashCode()
        result = 31 * result + releaseDateTxt.hashCode()
        result = 31 * result + transTs.hashCode()
        result = 31 * result + place.hashCode()
        result = 31 * result + shortPlace.hashCode()
        // BigDecimal's hash also depends on scale, which keeps hashCode consistent with the
        // scale-aware equals above.
        result = 31 * result + amount.hashCode()
        result = 31 * result + amountTxt.hashCode()
        result = 31 * result + card.hashCode()
        return result
    }

    companion object {

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservedTransaction> {
            override fun createFromParcel(parcel: Parcel): ReservedTransaction {
                return ReservedTransaction(parcel)
            }

            override fun newArray(size: Int): Array<ReservedTransaction?> {
                return arrayOfNulls(size)
            }
        }
    }

}
