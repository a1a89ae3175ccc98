/*
 * Lists the login factor kinds, each mapped by Moshi to a JSON name; UNCHOSEN uses "default".
 */
package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Login factor types
 */
@Keep
enum class FactorType : Serializable {
    @Json(name = "postpone") POSTPONE,
    @Json(name = "mitid") MITID,
    @Json(name = "scatoken") SCATOKEN,
    @Json(name = "default") UNCHOSEN
}
