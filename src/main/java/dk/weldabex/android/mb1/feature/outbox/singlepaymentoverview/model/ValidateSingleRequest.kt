/*
 * Carries a request to validate single payments. Only appUrl and appSwitchUrl must be given; the
 * other fields default to null or false.
 */
package dk.weldabex.android.mb1.feature.outbox.singlepaymentoverview.model

import androidx.annotation.Keep
import java.io.Serializable
import belnora.StringLookup

/**
 * Each new instance without a version resolves its version through StringLookup. Serializable
 * allows Java serialization of the request.
 */
@Keep
data class ValidateSingleRequest (
        val paymentId: Collection<String>? = null,
        val accountId: String? = null,
        val customerId: String? = null,

        val statusNumber: Int? = null,

        val updateWrongDates: Boolean = false,

        val version: String = StringLookup.resolveString(14709), //NOSONAR

        val appUrl: String,
        val appSwitchUrl: String
) : Serializable {
}
