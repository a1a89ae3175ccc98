package dk.weldabex.android.mb1.feature.payment.transfer.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import belnora.StringLookup

/**
 * Wire names are accountFrom and accountTo; both flags default to false when omitted.
 */
@Keep
data class GetFeesAndSigningNeedsRequest(
    @Json(name = "accountFrom") val fromAccount: String,
    @Json(name = "accountTo") val recipientAccount: String,
    val date: String,
    val isInternal: Boolean = false,
    val isStandingOrder: Boolean = false,
    @Json(name = "v")
    val apiVersion: String = StringLookup.get(4544)
)
