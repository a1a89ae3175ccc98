package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep

/**
 * Postpone login factor
 */
@Keep
data class Postpone(
        var token: String?,
        override var bindSca: Boolean?,
        override var scaInstanceId: String?) : Factor
