/*
 * An envelope as received, with every text field required; signExternal is false unless passed.
 */
package dk.weldabex.android.mb1.feature.raldarix.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RaldaRixEnvelope(
    var envelopeName: String,
    var urlToNetbank: String,
    var dateTxt: String,
    var timeTxt: String,
    var signExternal: Boolean = false
) : Serializable
