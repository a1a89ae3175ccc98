/*
 * Lists the tokenization states a card can be in. JSON uses the lowercase camel-case names, while
 * a Parcel carries the constant's own name.
 */
package dk.weldabex.android.oui.bridge.model.wallet

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

enum class TokenizationStatus : Parcelable {
    @Json(name = "tokenizationPossible")
    TOKENIZATION_POSSIBLE,

    @Json(name = "tokenizationNotPossible")
    TOKENIZATION_NOT_POSSIBLE,

    @Json(name = "alreadyTokenized")
    ALREADY_TOKENIZED,

    @Json(name = "pendingVerification")
    PENDING_VERIFICATION,

    @Json(name = "tokenizationUnknown")
    TOKENIZATION_UNKNOWN;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenizationStatus> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, PENDING_VERIFICATION is parcelled as "PENDING_VERIFICATION" but appears in
        // JSON as "pendingVerification". Renaming a constant changes both what is written here and
        // what valueOf accepts.
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<TokenizationStatus> {
        override fun createFromParcel(`in`: Parcel): TokenizationStatus {
            return TokenizationStatus.valueOf(`in`.readString()!!)
        }

        override fun newArray(size: Int): Array<TokenizationStatus?> {
            return arrayOfNulls(size)
        }
    }
}
