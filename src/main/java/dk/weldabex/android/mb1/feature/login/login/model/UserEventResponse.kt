/*
 * Holds a nullable list of user events, so callers must handle null.
 */
package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep

@Keep
data class UserEventResponse(
    val userEvents: List<UserEvent>?,
)
