/*
 * A party as received: its title and its envelopes.
 */
package dk.weldabex.android.mb1.feature.raldarix.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RaldaRixParty(
    var title: String,
    var envelopes: List<RaldaRixEnvelope>
) : Serializable
