/*
 * Carries a non-null completion flag plus approved and error counts, either of which may be null.
 */
package dk.weldabex.android.mb1.feature.payment.confirmtransaction.model

import androidx.annotation.Keep

@Keep
data class ConfirmTransactionOutboxResponse(
    val isTransactionComplete: Boolean,
    val approvedCount: Int?,
    val errorCount: Int?
)
