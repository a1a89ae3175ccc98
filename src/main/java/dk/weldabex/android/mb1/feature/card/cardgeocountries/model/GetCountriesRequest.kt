/*
 * The request body naming the card and the region whose countries are wanted.
 */
package dk.weldabex.android.mb1.feature.card.cardgeocountries.model

import androidx.annotation.Keep

@Keep
class GetCountriesRequest(
    val cardId: String,
    val regionId: String,
)
