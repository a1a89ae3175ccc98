/*
 * Holds one mutable Boolean status, and toString places it between two strings fetched from
 * StringLookup.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class UpdateCardNotificationsResponse(var status: Boolean) {
    override fun toString(): String {
        return StringLookup.resolveString(27232) + status + StringLookup.resolveString(27233)
    }
}
