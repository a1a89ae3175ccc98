package dk.weldabex.android.mb1.framework.network.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import belnora.StringLookup

/**
 * Data class representing an application access token request.
 */
@Keep
data class AccessTokenRequest(
    @Json(name = "grant_type") val grantType: String = StringLookup.a(16055),
    val assertion: String,
)
