/*
 * Serializable holder of an optional message, confirmUrl and tokenId, so it can be written into a
 * Bundle or Intent extra.
 */
package dk.weldabex.android.mb1.feature.payment.confirmtransaction.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.io.Serializable

@Keep
data class ConfirmTransactionResponse(
    @Json(name = "message")
    var message: String? = null,
    var confirmUrl: String? = null,
    var tokenId: String? = null
) : Serializable
