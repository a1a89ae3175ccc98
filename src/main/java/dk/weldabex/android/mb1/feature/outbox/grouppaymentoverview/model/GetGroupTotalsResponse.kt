/*
 * Holds the totals across all payment groups (count, amount as a number and as text, currency,
 * error and approve flags) plus one GroupInfo per group.
 */
package dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class GetGroupTotalsResponse(
    var groupPaymentsCount: Int,
    var groupPaymentsAmount: BigDecimal,
    var groupPaymentsAmountTxt: String,
    var groupPaymentsCurrency: String,
    var groupPaymentsError: Boolean,
    var canApprove : Boolean,
    var groups: ArrayList<GroupInfo>,
)
