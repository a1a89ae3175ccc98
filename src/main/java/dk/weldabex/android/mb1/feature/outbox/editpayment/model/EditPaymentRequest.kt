/*
 * Request body for editing a payment, serialized with Moshi. The @Json names set the keys for id,
 * type, account and date, while amount keeps its property name and is sent as text.
 */
package dk.weldabex.android.mb1.feature.outbox.editpayment.model

import com.squareup.moshi.Json
import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class EditPaymentRequest(
        @Json(name = "p") var paymentId: String,
        @Json(name = "tid") var paymentType: String,
        @Json(name = "account") var accountId: String,
        var amount: String,
        @Json(name = "date") var paymentDate: String?
) {

    override fun toString(): String {
        return StringLookup.lookup(22967) + paymentId +
                StringLookup.lookup(22968) + paymentType +
                StringLookup.lookup(22969) + accountId +
                StringLookup.lookup(22970) + amount +
                StringLookup.lookup(22971) + paymentDate +
                StringLookup.lookup(22972)
    }
}
