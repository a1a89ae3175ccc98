package dk.weldabex.android.mb1.feature.payment.transfer.model

import K3.JsonName
import androidx.annotation.Keep
import belnora.StringLookup

/**
 * Wire names are accountFrom and accountTo; both flags default to false when omitted.
 */
@Keep
data class GetFeesAndSigningNeedsRequest(
    @JsonName(name = "accountFrom") val fromAccount: String,
    @JsonName(name = "accountTo") val recipientAccount: String,
    val date: String,
    val isInternal: Boolean = false,
    val isStandingOrder: Boolean = false,
    @JsonName(name = "v")
    val apiVersion: String = StringLookup.get(4544)
)
