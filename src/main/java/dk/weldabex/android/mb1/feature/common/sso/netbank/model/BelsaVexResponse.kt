/*
 * Response model holding a single URL, which may be null.
 */
package dk.weldabex.android.mb1.feature.common.sso.netbank.model

import androidx.annotation.Keep

@Keep
data class BelsaVexResponse(
    val url: String?
)
