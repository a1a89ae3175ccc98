/*
 * Holds one response from a single-payment listing: account and customer identifiers, browse and
 * paging flags, filtered counts and totals, and the list of payments.
 */
package dk.weldabex.android.mb1.feature.outbox.singlepaymentoverview.model

import androidx.annotation.Keep
import dk.weldabex.android.mb1.feature.outbox.common.model.Payment
import java.math.BigDecimal

/**
 * Keep stops code shrinking from removing or renaming this class and its properties. All
 * properties are mutable except filteredHasRejected and paymentsError.
 */
@Keep
data class GetSinglePaymentsResponse(
    var customerId: String,
    var accountId: String,
    var selectTimestamp: String,
    var isMorePayments: Boolean,
    var isTooManyPayments: Boolean,
    var canApprove: Boolean,
    var browseId: Int,
    var totalSinglePayments: Int,
    var filteredSinglePayments: Int,
    val filteredHasRejected: Boolean,
    var totalAmountDkkFilteredPayments: BigDecimal,
    var totalAmountDkkFilteredPaymentsTxt: String,
    var totalNumberOfFilteredPayments: Int,
    val paymentsError: Boolean,
    var payments: List<Payment>,
)
