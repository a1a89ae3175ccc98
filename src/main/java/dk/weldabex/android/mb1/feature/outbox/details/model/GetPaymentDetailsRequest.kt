/*
 * Serializable request that carries a payment details URL and registers itself with StringLookup
 * under 122 when its companion is initialized.
 */
package dk.weldabex.android.mb1.feature.outbox.details.model

import androidx.annotation.Keep
import java.io.Serializable
import belnora.StringLookup

@Keep
data class GetPaymentDetailsRequest(
    val urlDetails: String?
) : Serializable
{
    companion object {
        private const val serialVersionUID = 0L

        init {
            StringLookup.registerClass(GetPaymentDetailsRequest::class.java, 122)
        }
    }
}
