package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import java.io.Serializable
import belnora.StringLookup

/**
 * Holds the information of a validation response.
 *
 * All of [transactionId], [htmlDocument], [responseUrl], [id] and [url] default to null, so check them before use.
 */
@Keep
class ValidationResponse(
    val transactionId: String? = null,
    val htmlDocument: String? = null,
    val responseUrl: String? = null,
    val id: String? = null,
    val url: String? = null,
) : Serializable {
    /**
     * Fixed serialVersionUID keeps serialized instances readable while the fields stay compatible.
     */
    companion object {
        private const val serialVersionUID = 0L

        init {
            // Registers this class with StringLookup when the companion first loads, before any
            // toString.
            StringLookup.registerClass(ValidationResponse::class.java, 135)
        }
    }

    /**
     * Concatenates every field, including null ones, which appear as the text "null".
     */
    override fun toString(): String {
        return StringLookup.resolveString(6245) + transactionId + StringLookup.resolveString(6246) + htmlDocument +
            StringLookup.resolveString(6247) + responseUrl + StringLookup.resolveString(6248) + id +
            StringLookup.resolveString(6249) + url + StringLookup.resolveString(6250)
    }
}
