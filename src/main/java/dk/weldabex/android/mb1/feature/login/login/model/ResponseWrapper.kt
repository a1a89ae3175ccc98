/*
 * Wraps the user event response found under the JSON key "_embedded".
 */
package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
data class ResponseWrapper(
    @Json(name = "_embedded")
    val embedded: UserEventResponse,
)
