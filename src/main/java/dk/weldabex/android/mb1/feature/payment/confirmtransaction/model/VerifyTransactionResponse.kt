/*
 * Optional result code, message and confirm URL, with a check that decides success from the code
 * and message together.
 */
package dk.weldabex.android.mb1.feature.payment.confirmtransaction.model

import androidx.annotation.Keep
import belnora.StringLookup
import java.io.Serializable

@Keep
data class VerifyTransactionResponse(
    val resultCode: String? = null,
    val message: String? = null,
    val confirmUrl: String? = null
): Serializable {

    /**
     * Returns true only if resultCode equals the string StringLookup resolves for 10491 and
     * message has content; a matching code with message "" gives false.
     */
    fun isSuccess(): Boolean {
        if (StringLookup.resolveString(10491) == resultCode) {
            if (!message.isNullOrEmpty()) {
                return true
            }
        }

        return false
    }
}
