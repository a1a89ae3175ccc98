/*
 * Request with one field, iconType, which defaults to a lookup string.
 */
package dk.weldabex.android.mb1.feature.card.gartara.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
class GetGartaRaRequest(val iconType: String = StringLookup.resolveString(0x6173))
