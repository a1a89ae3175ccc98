/*
 * Wraps a card id together with an activation code as one request payload.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import androidx.annotation.Keep

@Keep
data class ActivateCardExtendedRequest(
        val cardId: String,
        val activationCode: String
)
