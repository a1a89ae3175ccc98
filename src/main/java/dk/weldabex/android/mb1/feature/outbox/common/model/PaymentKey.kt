/*
 * A payment key paired with its type, Serializable so it can be passed between Android components.
 */
package dk.weldabex.android.mb1.feature.outbox.common.model

import androidx.annotation.Keep
import belnora.StringLookup
import java.io.Serializable

@Keep
data class PaymentKey(
        val key: String,
        val keyType: String
) : Serializable {
    companion object {
        /**
         * Both constants start as null, and the companion's init block sets them.
         */
        @JvmField
        val TYPE_GROUP_ID: String? = null
        @JvmField
        val TYPE_PAYMENT_ID: String? = null

        init {
            // Fills the string constants above when the class is loaded
            StringLookup.initFields(PaymentKey::class.java, 107)
        }
    }
}
