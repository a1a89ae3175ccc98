/*
 * Holds a header and lines of help text for a custom card.
 */
package dk.weldabex.android.mb1.feature.customcard.model

import androidx.annotation.Keep

@Keep
data class CustomCardHelp(
    val header: String?,
    val text: List<String>?
)
