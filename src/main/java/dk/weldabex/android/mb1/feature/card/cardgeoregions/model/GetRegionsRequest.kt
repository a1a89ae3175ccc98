/*
 * The request body naming the card whose regions are wanted.
 */
package dk.weldabex.android.mb1.feature.card.cardgeoregions.model

import androidx.annotation.Keep

@Keep
class GetRegionsRequest(val cardId: String)
