/*
 * One user event, with a required type and an optional description.
 */
package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep

@Keep
data class UserEvent(
    val type: String,
    val description: String? = null,
)
