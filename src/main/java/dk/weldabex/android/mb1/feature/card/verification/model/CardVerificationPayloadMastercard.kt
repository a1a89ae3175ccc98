package dk.weldabex.android.mb1.feature.card.verification.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class CardVerificationPayloadMastercard(
    val paymentAppProviderId: String,
    val paymentAppInstanceId: String,
    val tokenUniqueReference: String,
    val accountPanSuffix: String,
    val accountExpiry: String,
) {
    companion object {
        /**
         * JvmField exposes a plain static field that loadConstants can set by reflection; it reads
         * null until the companion initializes.
         */
        @JvmField
        val TOKEN_PARAM: String? = null

        // The constant's value is filled in by the string table at class initialization
        init {
            // Runs once, when the class is first initialized.
            StringLookup.loadConstants(CardVerificationPayloadMastercard::class.java, 164)
        }
    }
}
