package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep

/**
 * [Factor] holding an SCA token
 */
@Keep
data class SCAToken(
    var scaToken: String?,
    override var bindSca: Boolean?,
    override var scaInstanceId: String?,
) : Factor
