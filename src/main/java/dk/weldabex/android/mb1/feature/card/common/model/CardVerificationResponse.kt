package dk.weldabex.android.mb1.feature.card.common.model

import androidx.annotation.Keep
import belnora.StringLookup

/**
 * Response ved verifikation af et token/kort
 */
@Keep
data class CardVerificationResponse(
    val status: String,
    val statusText: String?,
    val otp: String?
) {

    /**
     * STATUS_OK and STATUS_ERROR start as null and are set only by the init block below, with its
     * own index.
     */
    companion object {

        @JvmField
        val STATUS_OK: String? = null

        @JvmField
        val STATUS_ERROR: String? = null

        init {
            // Udfylder statuskonstanterne ved indlæsning af klassen
            StringLookup.loadStaticStrings(CardVerificationResponse::class.java, 92)
        }
    }
}
