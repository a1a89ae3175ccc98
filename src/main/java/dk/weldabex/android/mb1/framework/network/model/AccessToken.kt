package dk.weldabex.android.mb1.framework.network.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

/**
 * Data class representing an application access token.
 */
@Keep
data class AccessToken(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "token_type") val tokenType: String,
    @Json(name = "expires_in") val expiresIn: Long,
    @Json(name = "expires") val expires: Long?,
)
