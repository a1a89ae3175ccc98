/*
 * Carries a list of unsettled reservations, a nullable browse id and count, and a non-null sum
 * held both as BigDecimal and as text.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import androidx.annotation.Keep

import java.math.BigDecimal

@Keep
data class ReservedTransactionsResponse(
    val unsettledReservations: List<ReservedTransaction>,
    val unsettledReservationsBrowseId: String?,
    val unsettledReservationsNum: Int?,
    val unsettledReservationsSum: BigDecimal,
    val unsettledReservationsSumTxt: String
)
