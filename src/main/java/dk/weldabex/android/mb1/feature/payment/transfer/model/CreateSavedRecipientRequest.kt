/*
 * Request body with a recipient's name and account to store as a saved recipient.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import androidx.annotation.Keep

@Keep
data class CreateSavedRecipientRequest(
    val recipientName: String,
    val recipientAccount: String
)
