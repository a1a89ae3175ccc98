/*
 * Serializable payment details result holding label and value rows, three permission flags that
 * default to false when not passed, an edit URL and an error text. It registers with StringLookup
 * under 115.
 */
package dk.weldabex.android.mb1.feature.outbox.details.model

import androidx.annotation.Keep
import dk.weldabex.android.mb1.feature.payment.common.model.PaymentDetailsLabelValue
import java.io.Serializable
import belnora.StringLookup

@Keep
data class GetPaymentDetailsResponse(
    val recordDetails: List<PaymentDetailsLabelValue>?,
    val canApprove: Boolean = false,
    val canDelete: Boolean = false,
    val canEdit: Boolean = false,
    val urlEdit: String?,
    val errorCauseTxt: String?
) : Serializable
{
    companion object {
        private const val serialVersionUID = 0L

        init {
            StringLookup.registerClass(GetPaymentDetailsResponse::class.java, 115)
        }
    }
}
