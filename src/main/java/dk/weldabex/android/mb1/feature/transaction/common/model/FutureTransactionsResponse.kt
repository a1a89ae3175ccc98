/*
 * Carries a list of future transactions with a browse flag, an optional page id and count, a
 * required sum, and optional sum text.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
data class FutureTransactionsResponse(
    val payments: List<FutureTransaction>,
    val browsePossible: Boolean,
    val nextPageId: String?,
    val paymentsNum: Int?,
    val paymentsSum: BigDecimal,
    val paymentsSumTxt: String?
)
