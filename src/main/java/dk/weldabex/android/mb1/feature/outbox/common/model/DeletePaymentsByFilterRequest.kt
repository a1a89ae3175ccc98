/*
 * Holds four nullable fields: three string identifiers and one integer status number.
 */
package dk.weldabex.android.mb1.feature.outbox.common.model

import androidx.annotation.Keep

@Keep
data class DeletePaymentsByFilterRequest(
        val groupId: String?,
        val customerId: String?,
        val accountId: String?,
        val statusNumber: Int?,
)
