package dk.weldabex.android.mb1.feature.productactions.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.s_2

/**
 * A missing name, accountId, amountTxt or currency defaults to the s_2 text; amount alone defaults
 * to null.
 */
@Keep
data class LoanAccount(
    val name: String? = s_2.a(12352),
    val accountId: String? = s_2.a(12352),
    val amount: String? = null,
    val amountTxt: String? = s_2.a(12352),
    val currency: String? = s_2.a(12352)
) : Parcelable {
    override fun toString() =
        s_2.a(12353) + name + s_2.a(12354) + accountId + s_2.a(12355) + amount + s_2.a(12356) + amountTxt +
            s_2.a(12357) + currency + s_2.a(12358)

    override fun describeContents() = 0
    /**
     * Five strings in fixed order, matching createFromParcel; GuideListResponse embeds these
     * records directly, so any change here alters its layout too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(accountId)
        parcel.writeString(amount)
        parcel.writeString(amountTxt)
        parcel.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<LoanAccount> {
        /**
         * Parcelled nulls stay null here, because explicit arguments override the constructor
         * defaults.
         */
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
