/*
 * A parcelable loan record in which every field is nullable. It writes its six fields in
 * declaration order and reads them back in the same order, using no flags.
 */
package dk.weldabex.android.mb1.feature.mortgage.mortgageoverview.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class MortgageLoan(
    val loanNumber: String?,
    val displayName: String?,
    val amount: BigDecimal?,
    val amountTxt: String?,
    val currency: String?,
    val propertyAddress: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.loanNumber)
        parcel.writeString(this.displayName)
        // A null amount is written as a null Serializable. readSerializable then returns null,
        // which the `BigDecimal?` cast accepts.
        parcel.writeSerializable(this.amount)
        parcel.writeString(this.amountTxt)
        parcel.writeString(this.currency)
        parcel.writeString(this.propertyAddress)
    }

    companion object CREATOR : Parcelable.Creator<MortgageLoan> {
        override fun createFromParcel(parcel: Parcel): MortgageLoan {
            // No `!!` is used here, so any field written as null reads back as null and does not
            // throw.
            return MortgageLoan(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MortgageLoan?> {
            return arrayOfNulls(size)
        }
    }
}
