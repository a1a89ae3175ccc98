/*
 * Pairs a card identifier with a phone identifier for a phone-update request.
 */
package dk.weldabex.android.mb1.feature.card.cardgeoregions.model

import androidx.annotation.Keep

@Keep
data class UpdatePhoneRequest(val cardId: String, val phoneId: String)
