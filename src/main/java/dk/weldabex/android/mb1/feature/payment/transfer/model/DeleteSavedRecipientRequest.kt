/*
 * Request body naming, by its id, the saved recipient to delete.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import androidx.annotation.Keep

@Keep
data class DeleteSavedRecipientRequest(
        val recipientId: String
)
