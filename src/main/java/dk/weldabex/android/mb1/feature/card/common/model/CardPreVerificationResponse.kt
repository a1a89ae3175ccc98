/*
 * Models the card pre-verification response: a status with optional text, the card's token, expiry
 * and holder details, and an optional registration number. STATUS_OK and STATUS_ERROR are declared
 * null here, and any value they hold comes from the lookup call in the init block.
 */
package dk.weldabex.android.mb1.feature.card.common.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class CardPreVerificationResponse(
    val status: String,
    val statusText: String?,
    val dPan: String?,
    val walletCardId: String,
    val expiryDate: String,
    val expiryDateTxt: String,
    val cardHolderName: String,
    val imageUrl: String,
    val cardType: String,
    val regNo: String?
) {

    companion object {

        @JvmField
        val STATUS_OK: String? = null

        @JvmField
        val STATUS_ERROR: String? = null

        init {
            // Udfylder statuskonstanterne ved indlæsning af klassen
            StringLookup.loadStaticStrings(CardPreVerificationResponse::class.java, 59)
        }
    }
}
