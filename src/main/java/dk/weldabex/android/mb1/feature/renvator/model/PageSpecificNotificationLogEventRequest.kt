/*
 * Builds the JSON body for logging an alert event. create fills only the close and redirect flags
 * and leaves the page-view and visit flags false.
 */
package dk.weldabex.android.mb1.feature.renvator.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.util.UUID
import belnora.StringLookup

@Keep // prevent proguard from obfuscating this class
data class PageSpecificNotificationLogEventRequest(
    @Json(name = "serviceContext")
    var serviceContext: Map<String, String>,
    @Json(name = "logClose")
    var logClose: Boolean = false,
    @Json(name = "logRedirect")
    val logRedirect: Boolean = false,
    @Json(name = "logPageview")
    val logPageView: Boolean = false,
    @Json(name = "logVisit")
    val logVisit: Boolean = false
) {
    companion object {
        fun create(alertId: String, logClose: Boolean, logRedirect: Boolean) : PageSpecificNotificationLogEventRequest {
            // The header is the alert id placed between two looked-up strings, and the session id
            // is a fresh random UUID, so two calls for the same alert differ in that entry.
            val header = StringLookup.a(16112) + alertId + StringLookup.a(16113)
            val sessionId = UUID.randomUUID().toString()
            return PageSpecificNotificationLogEventRequest(
                serviceContext = mapOf(StringLookup.a(16114) to header, StringLookup.a(16115) to sessionId),
                logClose = logClose,
                logRedirect = logRedirect
            )
        }
    }
}
