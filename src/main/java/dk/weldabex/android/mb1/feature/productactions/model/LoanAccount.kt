/*
 * Describes one account entry as five nullable strings: name, id, amount, amount text and
 * currency. It serializes them through an Android Parcel in declaration order, and
 * GuideListResponse writes and reads these entries inline within its own data.
 */
package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class LoanAccount(
    val name: String? = StringLookup.a(12352),
    val accountId: String? = StringLookup.a(12352),
    val amount: String? = null,
    val amountTxt: String? = StringLookup.a(12352),
    val currency: String? = StringLookup.a(12352)
) : Parcelable {
    override fun toString() =
        StringLookup.a(12353) + name + StringLookup.a(12354) + accountId + StringLookup.a(12355) + amount + StringLookup.a(12356) + amountTxt +
            StringLookup.a(12357) + currency + StringLookup.a(12358)

    override fun describeContents() = 0
    /**
     * Exactly five strings are written, with no count or marker, so createFromParcel must read
     * five in this order. GuideListResponse depends on that fixed layout when it reads several
     * accounts back to back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(accountId)
        parcel.writeString(amount)
        parcel.writeString(amountTxt)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<LoanAccount> {
        override fun createFromParcel(parcel: Parcel) = LoanAccount(
            name = parcel.readString(),
            accountId = parcel.readString(),
            amount = parcel.readString(),
            amountTxt = parcel.readString(),
            currency = parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<LoanAccount>(size)
    }
}
