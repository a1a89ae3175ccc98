/*
 * Collects payment creation fields in a mutable Serializable object; all but appUrl and
 * appSwitchUrl have defaults, so only those two are required at construction.
 */
package dk.weldabex.android.mb1.feature.payment.qualalin.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Moshi maps isSubscribePaymentService to the key regBS and pBSNo to PBSNo.
 */
@Keep
data class QualaLinCreateRequest(
    var amount: String? = null,
    var accountFrom: String? = null,
    var cardType: String? = null,
    var paymentId: String? = null,
    var date: String? = null,
    var textOwn: String? = null,
    var textReceiver: Array<String> = arrayOf(),
    var payeeName: Array<String> = arrayOf(),
    var creditor: String? = null,
    @Json(name = "regBS") var isSubscribePaymentService: Boolean = false,
    @Json(name = "PBSNo") var pBSNo: String? = null,
    var debtorNo: String? = null,
    var custNo: String? = null,
    var appUrl: String,
    var appSwitchUrl: String
) : Serializable
