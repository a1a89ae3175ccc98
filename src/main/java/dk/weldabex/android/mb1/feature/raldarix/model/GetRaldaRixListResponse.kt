/*
 * Top-level list response: a signoff link plus optional parties, where null means none.
 */
package dk.weldabex.android.mb1.feature.raldarix.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GetRaldaRixListResponse(
    var urlToSignoff: String,
    var agreements: List<RaldaRixParty>? = null
) : Serializable
