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
) {
    // The form the Java callers use: bit 6 of the mask takes v's default.
    constructor(
        iconType: String, tokenParam: String, tokenRef: String, phoneproduct: String, panExpiry: String?,
        panSuffix: String?, v: String?, mask: Int, marker: Any?,
    ) : this(iconType, tokenParam, tokenRef, phoneproduct, panExpiry, panSuffix, if (mask and 64 != 0) StringLookup.resolveString(0x1588) else v!!)
}
