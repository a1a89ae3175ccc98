/*
 * Holds ten wallet token fields and implements Parcelable by hand. writeToParcel writes the fields
 * in declaration order, and createFromParcel reads them back in that same order and with the same
 * types, so adding, removing or reordering a field must change both methods together. toString
 * joins every field with strings fetched from StringLookup.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class WalletToken(
    val walletId: String,
    val walletCardId: String,
    val walletProvider: Provider?,
    val dPan: String,
    val walletStatus: String,
    val primaryAccountId: String,
    val devAccountId: String,
    val panSuffix: String,
    val isInAppVerifyAvailable: Boolean,
    val tokenProvider: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return StringLookup.resolveString(22077) + walletId + StringLookup.resolveString(22078) + walletCardId + StringLookup.resolveString(
            22079
        ) +
                walletProvider + StringLookup.resolveString(22080) + dPan + StringLookup.resolveString(22081) + walletStatus + StringLookup.resolveString(
            22082
        ) +
                primaryAccountId + StringLookup.resolveString(22083) + devAccountId + StringLookup.resolveString(22084) + panSuffix + StringLookup.resolveString(
            22085
        ) +
                isInAppVerifyAvailable + StringLookup.resolveString(22086) + tokenProvider + StringLookup.resolveString(22087)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(walletId)
        parcel.writeString(walletCardId)

        // A presence flag precedes the optional provider name
        if (walletProvider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(walletProvider.name)
        }

        parcel.writeString(dPan)
        parcel.writeString(walletStatus)
        parcel.writeString(primaryAccountId)
        parcel.writeString(devAccountId)
        parcel.writeString(panSuffix)
        // Stored as an int, 1 for true and 0 for false, and the reader treats any nonzero value as
        // true.
        parcel.writeInt(if (isInAppVerifyAvailable) 1 else 0)
        // tokenProvider may be null; writeString accepts null, and the matching readString() is
        // the only read without !!.
        parcel.writeString(tokenProvider)
    }

    companion object CREATOR : Parcelable.Creator<WalletToken> {
        override fun createFromParcel(parcel: Parcel): WalletToken {
            return WalletToken(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Reads the string written from walletProvider.name; valueOf throws
                    // IllegalArgumentException for any name other than GOOGLE or APPLE.
                    Provider.valueOf(parcel.readString()!!)
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<WalletToken?> {
            return arrayOfNulls(size)
        }
    }

    @Keep
    enum class Provider {
        GOOGLE, APPLE
    }
}
