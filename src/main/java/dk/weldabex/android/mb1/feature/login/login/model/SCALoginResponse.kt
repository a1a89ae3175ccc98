/*
 * Holds the result of an SCA login. Every field is nullable, and only userName is read from a
 * differently named JSON key, "username".
 */
package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.Date
import com.squareup.moshi.Json

@Keep
data class SCALoginResponse(
    val lastUsed: Date?,
    val bankReference: String?,
    val authCodes: IntArray?,
    @Json(name = "username")
    val userName: String?,
    val scaToken: String?,
) : Serializable
