/*
 * Holds one tokenId, declared non-null, unlike the nullable tokenId in ConfirmTransactionResponse.
 */
package dk.weldabex.android.mb1.feature.payment.confirmtransaction.model

import androidx.annotation.Keep

@Keep
data class SendPinOutboxResponse(
    val tokenId: String
)
