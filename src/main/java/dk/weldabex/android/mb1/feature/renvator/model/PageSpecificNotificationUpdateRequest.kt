/*
 * Builds the JSON body asking not to show an alert again; the flag defaults to true and is sent
 * under the key dontShowInfoAgain.
 */
package dk.weldabex.android.mb1.feature.renvator.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.util.UUID
import belnora.StringLookup

@Keep // prevent proguard from obfuscating this class
data class PageSpecificNotificationUpdateRequest(
    @Json(name = "serviceContext")
    val serviceContext: Map<String, String>,
    @Json(name = "dontShowInfoAgain")
    val doNotShowInfoAgain: Boolean = true
) {
    companion object {
        fun create(alertId: String) : PageSpecificNotificationUpdateRequest {
            // The alert id sits between two looked-up strings, and each call gets its own random
            // session id.
            val header = StringLookup.a(14420) + alertId + StringLookup.a(14421)
            val sessionId = UUID.randomUUID().toString()
            return PageSpecificNotificationUpdateRequest(mapOf(
                StringLookup.a(14422) to header,
                StringLookup.a(14423) to sessionId))
        }
    }
}
