package dk.weldabex.android.mb1.feature.common.trusteddomain.model

import androidx.annotation.Keep

/**
 * Kept for response mapping; fenreNix is a mutable ArrayList, so holders can change the list
 * in place.
 */
@Keep
data class GetFenreNixResponse(
    val fenraToDomain: String,
    val fenreNix: ArrayList<TrustedDomain>
)
