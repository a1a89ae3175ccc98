/*
 * Holds the fields of a Visa card verification payload. The two companion constants are declared
 * null and are set from the string table when the class is initialized.
 */
package dk.weldabex.android.mb1.feature.card.verification.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class CardVerificationPayloadVISA(
    val panReferenceID: String,
    val tokenRequestorID: String,
    val tokenReferenceID: String,
    val walletAccountID: String,
    val panLast4: String,
    val deviceID: String,
) {
    companion object {
        @JvmField
        val TOKEN_PARAM: String? = null

        @JvmField
        val CARD_TYPE_VISA_IDENTIFIER: String? = null

        // The constants' values are filled in by the string table at class initialization
        init {
            // This runs once, during class initialization, before either constant can first be
            // read.
            StringLookup.loadConstants(CardVerificationPayloadVISA::class.java, 64)
        }
    }
}
