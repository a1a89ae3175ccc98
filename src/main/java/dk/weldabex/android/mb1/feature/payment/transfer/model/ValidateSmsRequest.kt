package dk.weldabex.android.mb1.feature.payment.transfer.model

import androidx.annotation.Keep
import belnora.StringLookup

/**
 * Request to validate an
 * entered sms code
 */
@Keep
data class ValidateSmsRequest(
    val smsCode: String
) {
    /**
     * The output includes the entered sms code between resolved fragments.
     */
    override fun toString(): String {
        return StringLookup.resolveString(5679) + smsCode + StringLookup.resolveString(5680)
    }
}
