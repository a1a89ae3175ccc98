/*
 * Holds link text and a URL for a card's more-info section.
 */
package dk.weldabex.android.mb1.feature.customcard.model

import androidx.annotation.Keep

@Keep
data class CustomCardMoreInfo(
    val text: String?,
    val url: String?
)
