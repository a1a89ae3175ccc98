/*
 * Describes one custom card, with optional more-info and help sections.
 */
package dk.weldabex.android.mb1.feature.customcard.model

import androidx.annotation.Keep

@Keep
data class CustomCardItem(
    val cardTitle: String?,
    val imageUrl: String?,
    val title: String?,
    val text: String?,
    val moreInfo: CustomCardMoreInfo?,
    val help: CustomCardHelp?
)
