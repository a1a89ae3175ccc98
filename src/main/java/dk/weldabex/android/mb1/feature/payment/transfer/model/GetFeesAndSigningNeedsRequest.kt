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
) {
    /**
     * The form the Java callers write, with the default-argument mask: bit 32 (or a null version)
     * leaves the API version at its default.
     */
    constructor(
        fromAccount: String, recipientAccount: String, date: String, isInternal: Boolean,
        isStandingOrder: Boolean, apiVersion: String?, mask: Int, marker: Any?
    ) : this(
        fromAccount, recipientAccount, date, isInternal, isStandingOrder,
        if (mask and 32 != 0 || apiVersion == null) StringLookup.get(4544) else apiVersion
    )
}
