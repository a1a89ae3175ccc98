/*
 * Parcelable request pairing a nullable card id with a nullable action string; both default to
 * null, so an empty request can be built and filled later.
 */
package dk.weldabex.android.mb1.feature.card.wallet.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import belnora.StringLookup

@Keep
@Parcelize
data class WalletActionRequest(
    var cardId: String? = null, var action: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val ACTION_DELETE: String? = null
        @JvmField
        val ACTION_REORDER: String? = null
        @JvmField
        val ACTION_RESET: String? = null
        @JvmField
        val ACTION_LOCK: String? = null
        @JvmField
        val ACTION_ACTIVATE: String? = null

        // Fills the string constants above when the class is initialised
        init {
            StringLookup.initStrings(WalletActionRequest::class.java, 17)
        }
    }
}
