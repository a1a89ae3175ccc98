/*
 * Marks one posting of an account as matched or unmatched; Moshi writes the first three properties
 * under single-letter JSON keys.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class MatchTransactionRequest(
    @Json(name = "a") val accountId: String?,
    @Json(name = "i") val postingId: String?,
    @Json(name = "m") val match: Boolean,
    val isIdFromBff: Boolean = false
)
