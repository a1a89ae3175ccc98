package dk.weldabex.android.mb1.framework.network.model

import androidx.annotation.Keep

/**
 * Data class representing a returned JWT.
 */
@Keep
data class Jwt(val jwt: String?)
