/*
 * Pairs a card id with a Boolean status as a request value, and toString interleaves both fields
 * with three strings fetched from StringLookup.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class UpdateCardNotificationsRequest(val cardId: String, val status: Boolean) {
    override fun toString(): String {
        return StringLookup.resolveString(4467) + cardId + StringLookup.resolveString(4468) + status + StringLookup.resolveString(4469)
    }
}
