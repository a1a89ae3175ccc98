/*
 * Carries outbox totals as two parallel sets of fields, single and group payments, each with a
 * count, numeric and text amount, currency and two flags.
 */
package dk.weldabex.android.mb1.feature.landingpage.model

import androidx.annotation.Keep
import java.io.Serializable
import java.math.BigDecimal

@Keep
data class GetOutboxTotalsResponse(
    var numberOfSinglePayments: Int,
    var singlePaymentsAmount: BigDecimal,
    var singlePaymentsAmountTxt: String,
    var singlePaymentsCurrency: String,
    var singlePaymentsWithError: Boolean,
    var singlePaymentsRejected: Boolean,
    var numberOfGroupPayments: Int,
    var groupPaymentsAmount: BigDecimal,
    var groupPaymentsAmountTxt: String,
    var groupPaymentsCurrency: String,
    var groupPaymentsWithError: Boolean,
    var groupPaymentsRejected: Boolean
) : Serializable
