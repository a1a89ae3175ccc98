/*
 * Describes one wallet token of a card: the provider that holds it, a required device account
 * identifier and three optional identifiers. Each field is parcelled as a string in declaration
 * order.
 */
package dk.weldabex.android.oui.bridge.model.wallet

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class Token(
    val walletProvider: Provider,
    val deviceAccountIdentifier: String,
    val primaryAccountIdentifier: String?,
    val tokenServiceProvider: String?,
    val walletCardId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Token> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum's Kotlin name (GOOGLE or APPLE) is written rather than its lowercase JSON name.
        // On the reader side, valueOf throws IllegalArgumentException for any other text.
        parcel.writeString(walletProvider.name)
        parcel.writeString(deviceAccountIdentifier)
        // Nullable strings may be written as null and are read back as null, so these three fields
        // need no presence flag.
        parcel.writeString(primaryAccountIdentifier)
        parcel.writeString(tokenServiceProvider)
        parcel.writeString(walletCardId)
    }

    class Creator : Parcelable.Creator<Token> {
        override fun createFromParcel(`in`: Parcel): Token {
            return Token(
                Provider.valueOf(`in`.readString()!!),
                `in`.readString()!!,
                `in`.readString(),
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<Token?> {
            return arrayOfNulls(size)
        }
    }

    enum class Provider {
        @Json(name = "google")
        GOOGLE,

        @Json(name = "apple")
        APPLE
    }
}
