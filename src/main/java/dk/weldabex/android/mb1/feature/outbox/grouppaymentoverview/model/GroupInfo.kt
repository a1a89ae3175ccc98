/*
 * Describes one payment group: its id, an optional name, counts of payments, rejected and errored
 * ones, the DKK amount as a number and as text, amounts per original currency, and the approve,
 * edit and delete permissions.
 */
package dk.weldabex.android.mb1.feature.outbox.grouppaymentoverview.model

import androidx.annotation.Keep
import dk.weldabex.android.mb1.feature.outbox.common.model.OriginalAmount
import java.math.BigDecimal

@Keep
data class GroupInfo(
        var groupId : String,
        var groupName : String?,
        var numberOfPayments : Int,
        var numberOfRejected : Int,
        var numberOfError : Int,
        var paymentsAmountInDKK : BigDecimal,
        var paymentsAmountInDKKTxt: String,
        var originalAmounts : List<OriginalAmount>,
        var hasMoreCurrencies : Boolean,
        var canApproveGroup : Boolean,
        var canEditGroup: Boolean,
        var canDeleteGroup: Boolean
)
