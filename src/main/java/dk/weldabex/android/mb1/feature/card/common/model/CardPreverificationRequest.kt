package dk.weldabex.android.mb1.feature.card.common.model

import androidx.annotation.Keep
import belnora.StringLookup

/**
 * Request til pre-verification
 */
@Keep
data class CardPreverificationRequest(
    val iconType: String,
    val tokenParam: String,
    val tokenRef: String,
    val phoneproduct: String,
    val panExpiry: String?,
    val panSuffix: String?,
    val v: String = StringLookup.resolveString(0x1588)
)
