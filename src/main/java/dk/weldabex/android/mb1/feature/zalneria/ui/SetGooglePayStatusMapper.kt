/*
 * Writes a resolved Google Pay status onto the card response captured at construction and returns
 * that same object, so the response is changed in place.
 */
package dk.weldabex.android.mb1.feature.zalneria.ui

import io.reactivex.rxjava3.functions.Function
import dk.weldabex.android.mb1.feature.card.carddetails.model.GetCardResponse
import dk.weldabex.android.mb1.feature.card.carddetails.model.GooglePayStatus

internal class SetGooglePayStatusMapper(private val response: GetCardResponse)
    : Function<GooglePayStatus, GetCardResponse> {
    override fun apply(status: GooglePayStatus): GetCardResponse {
        response.googlePayStatus = status
        return response
    }
}
