package dk.weldabex.android.mb1.feature.transaction.common.model

import K3.b_2
import androidx.annotation.Keep

/**
 * Only the first three fields carry b_2 names. isIdFromBff defaults to false.
 */
@Keep
data class MatchTransactionRequest(
    @b_2(name = "a") val accountId: String?,
    @b_2(name = "i") val postingId: String?,
    @b_2(name = "m") val match: Boolean,
    val isIdFromBff: Boolean = false
)
