/*
 * Carries one wallet card's details as a Parcelable so they can travel in a Bundle or Intent.
 * writeToParcel writes the sixteen properties in declaration order, and CREATOR.createFromParcel
 * reads them back in that same order to rebuild an equal instance. A Parcel stores no field names,
 * so the two sequences must stay in step.
 */
package dk.weldabex.android.mb1.feature.card.wallet.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class WalletCardDetailsResponse(
        val maskedPan: String,
        val phoneName: String,
        val phoneProduct: String,
        val walletName: String,
        val walletNo: String,
        val createdDate: String,
        val expireDate: String,
        val canActivate: Boolean,
        val canDelete: Boolean,
        val canLock: Boolean,
        val canReset: Boolean,
        val cardId: String,
        val tokenCardId: String,
        val walletId: String,
        val status: String,
        val phonetype: String
) : Parcelable
{
    override fun describeContents(): Int
    {
        return 0
    }

    // Any property added, removed or reordered here must change at the same position in
    // createFromParcel, or every later read lands on the wrong value.
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(maskedPan)
        dest.writeString(phoneName)
        dest.writeString(phoneProduct)
        dest.writeString(walletName)
        dest.writeString(walletNo)
        dest.writeString(createdDate)
        dest.writeString(expireDate)
        // Each Boolean is written as an Int, 1 for true and 0 for false; the reader maps any
        // non-zero value to true, so canActivate = true round-trips as 1 and back to true.
        dest.writeInt((if (canActivate) 1 else 0))
        dest.writeInt((if (canDelete) 1 else 0))
        dest.writeInt((if (canLock) 1 else 0))
        dest.writeInt((if (canReset) 1 else 0))
        dest.writeString(cardId)
        dest.writeString(tokenCardId)
        dest.writeString(walletId)
        dest.writeString(status)
        dest.writeString(phonetype)
    }

    companion object CREATOR : Parcelable.Creator<WalletCardDetailsResponse>
    {
        override fun createFromParcel(source: Parcel): WalletCardDetailsResponse
        {
            // The !! throws a NullPointerException if a null string sits at this position in the
            // parcel, instead of passing null into a non-null property.
            val maskedPan = source.readString()!!
            val phoneName = source.readString()!!
            val phoneProduct = source.readString()!!
            val walletName = source.readString()!!
            val walletNo = source.readString()!!
            val createdDate = source.readString()!!
            val expireDate = source.readString()!!
            // These four reads must come after the seven strings and before cardId, mirroring the
            // write order.
            val canActivate = source.readInt() != 0
            val canDelete = source.readInt() != 0
            val canLock = source.readInt() != 0
            val canReset = source.readInt() != 0
            val cardId = source.readString()!!
            val tokenCardId = source.readString()!!
            val walletId = source.readString()!!
            val status = source.readString()!!
            val phonetype = source.readString()!!
            return WalletCardDetailsResponse(
                    maskedPan,
                    phoneName,
                    phoneProduct,
                    walletName,
                    walletNo,
                    createdDate,
                    expireDate,
                    canActivate,
                    canDelete,
                    canLock,
                    canReset,
                    cardId,
                    tokenCardId,
                    walletId,
                    status,
                    phonetype)
        }

        /**
         * Part of the Parcelable.Creator contract; it returns an all-null array of the requested
         * size.
         */
        override fun newArray(size: Int): Array<WalletCardDetailsResponse?>
        {
            return arrayOfNulls(size)
        }

    }
}
