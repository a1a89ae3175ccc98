/*
 * Trusted domain entry; the JSON key name maps to domain, and shouldTrustSub defaults to false.
 */
package dk.weldabex.android.mb1.feature.common.trusteddomain.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class TrustedDomain(
    @Json(name = "name") val domain: String,
    val shouldTrustSub: Boolean = false
)
