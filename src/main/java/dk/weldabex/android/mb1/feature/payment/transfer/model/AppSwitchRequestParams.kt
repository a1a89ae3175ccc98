/*
 * Carries the app and app-switch URLs plus an API version, which is sent under the JSON key "v".
 */
package dk.weldabex.android.mb1.feature.payment.transfer.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.io.Serializable

@Keep
class AppSwitchRequestParams(
    var appUrl: String,
    var appSwitchUrl: String,
    @Json(name = "v") val apiVersion: String
): Serializable {
    companion object {
        /**
         * Pinned so that Java serialization does not use a computed UID.
         */
        private const val serialVersionUID: Long = 0L
    }
}
