/*
 * Wraps a single card id as one request payload.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import androidx.annotation.Keep

@Keep
data class ActivateCardRequest(
        val cardId: String
)
