/*
 * Turns one card response into a stream that asks the view model's tokenization service for that
 * card's Google Pay status and then stores the status on that same response through
 * SetGooglePayStatusMapper.
 */
package dk.weldabex.android.mb1.feature.zalneria.ui

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus
import io.reactivex.rxjava3.functions.Function
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse

internal class CardTokenizer(private val model: ZalneRiaViewModel)
    : Function<GetCardResponse, SingleSource<GetCardResponse>> {
    override fun apply(response: GetCardResponse): SingleSource<GetCardResponse> {
        @Suppress("UNCHECKED_CAST")
        return (model.tokenizationService.transform(response) as Single<GooglePayStatus>)
                .map(SetGooglePayStatusMapper(response))
    }
}
