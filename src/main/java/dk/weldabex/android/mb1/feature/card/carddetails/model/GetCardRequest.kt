/*
 * Holds a single url, which stays reassignable after construction.
 */
package dk.weldabex.android.mb1.feature.card.carddetails.model

import androidx.annotation.Keep

@Keep
data class GetCardRequest(
        var url: String
)
