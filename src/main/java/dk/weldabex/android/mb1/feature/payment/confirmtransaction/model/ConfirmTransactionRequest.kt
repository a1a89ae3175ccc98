/*
 * Every field is a nullable var that defaults to null, so an instance can be created empty and
 * filled in afterwards; mitidResponse holds string key-value pairs.
 */
package dk.weldabex.android.mb1.feature.payment.confirmtransaction.model

import androidx.annotation.Keep

@Keep
data class ConfirmTransactionRequest(
    var transactionId: String? = null,
    var htmlDocument: String? = null,
    var secretAppRandom: String? = null,
    var appInstanceId: String? = null,
    var deviceId: String? = null,
    var UTCTime: Long? = null,
    var id: String? = null,
    var mitidResponse: Map<String, String>? = null
)
