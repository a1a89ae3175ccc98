/*
 * Serializable holder for a nullable token; `TokenCallback` forwards it only when `token` is
 * non-null.
 */
package dk.weldabex.android.mb1.feature.subscriptions.model

import androidx.annotation.Keep
import java.io.Serializable
import belnora.StringLookup

@Keep
data class CytezoToken(
    val token: String?
) : Serializable {
    override fun toString(): String {
        return StringLookup.get(25994) + token + StringLookup.get(25995)
    }
}
