/*
 * Wraps the full list of card responses, each already carrying its Google Pay status, into one
 * GetGartaRaResponse for the view model.
 */
package dk.weldabex.android.mb1.feature.zalneria.ui

import io.reactivex.rxjava3.functions.Function
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse
import dk.weldabex.android.mb1.feature.card.gartara.model.GetGartaRaResponse

internal object ListToOverviewMapper : Function<List<GetCardResponse>, GetGartaRaResponse> {
    override fun apply(response: List<GetCardResponse>): GetGartaRaResponse {
        return GetGartaRaResponse(response)
    }
}
