package dk.weldabex.android.mb1.feature.login.login.model

import androidx.annotation.Keep

/**
 * MitId login factor
 */
@Keep
data class MitId(
        var id: String,
        var mitidResponse: MitIdResponse,
        override var bindSca: Boolean?,
        override var scaInstanceId: String?) : Factor
