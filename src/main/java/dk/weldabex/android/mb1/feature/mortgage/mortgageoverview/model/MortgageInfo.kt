/*
 * A parcelable mortgage loan entry that also serves as a MortgageListItem. Its nine fields are
 * written to the parcel in declaration order and read back in that same order. The amount goes
 * through Java serialization, the provider URL may be null, and isLastInSection is a var, so it
 * can change after construction. Its current value is what gets parcelled.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import mortgage.MortgageListItem
import java.math.BigDecimal

@Keep
data class MortgageInfo(
    val loanNumber: String,
    val displayName: String,
    val amount: BigDecimal,
    val amountTxt: String,
    val currency: String,
    val propertyAddress: String,
    val mortgageProvider: String,
    val mortgageProviderUrl: String? = null,
    var isLastInSection: Boolean = false
) : Parcelable, MortgageListItem {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.loanNumber)
        parcel.writeString(this.displayName)
        // BigDecimal has no dedicated Parcel method, so it is written as a Serializable. The
        // reader casts the result back to BigDecimal.
        parcel.writeSerializable(this.amount)
        parcel.writeString(this.amountTxt)
        parcel.writeString(this.currency)
        parcel.writeString(this.propertyAddress)
        parcel.writeString(this.mortgageProvider)
        parcel.writeString(this.mortgageProviderUrl)
        // The boolean is stored as 1 or 0. The reader treats any nonzero value as true.
        parcel.writeInt(if (isLastInSection) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MortgageInfo> {
        /**
         * The `!!` reads assume these seven strings were written non-null, which this class's
         * writeToParcel guarantees. Adding or moving a field on only one side shifts every later
         * read.
         */
        override fun createFromParcel(parcel: Parcel): MortgageInfo {
            return MortgageInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MortgageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
