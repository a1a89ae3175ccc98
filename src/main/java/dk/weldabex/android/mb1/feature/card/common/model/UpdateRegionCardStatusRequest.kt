/*
 * Carries ids, a type, a status and an optional end date for a card status update.
 */
package dk.weldabex.android.mb1.feature.card.common.model

import androidx.annotation.Keep

@Keep
data class UpdateRegionCardStatusRequest(
    var cardId: String,
    val id: String,
    val type: Int,
    val status: Int,
    var toDate: String?
)
