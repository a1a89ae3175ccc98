/*
 * Wraps the list of custom cards. Unlike the other fields, the list itself is non-null.
 */
package dk.weldabex.android.mb1.feature.customcard.model

import androidx.annotation.Keep

@Keep
data class CustomCardResponse(
    val cards: List<CustomCardItem>
)
