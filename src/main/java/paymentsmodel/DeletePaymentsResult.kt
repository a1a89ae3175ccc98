package paymentsmodel

import androidx.annotation.Keep

/** The bank's answer to deleting the outbox payments under a filter: how many went. */
@Keep
data class DeletePaymentsResult(val numberOfDeletedPayments: Int = 0)
