/*
 * Holds a card id as a request value, and toString places it between two strings fetched from
 * StringLookup.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class UnblockCardRequest(val cardId: String) {
    override fun toString(): String = StringLookup.resolveString(6020) + cardId + StringLookup.resolveString(6021)
}
