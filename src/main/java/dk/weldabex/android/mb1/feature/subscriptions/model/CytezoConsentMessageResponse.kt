/*
 * Holds the optional top and bottom texts of a consent message, with `@Keep` protecting the class
 * from shrinking, and builds `toString` from looked-up fragments.
 */
package dk.weldabex.android.mb1.feature.subscriptions.model

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class CytezoConsentMessageResponse(
        val topMessage: String?,
        val bottomMessage: String?
    ) {
    override fun toString(): String {
        return StringLookup.get(15033) + topMessage + StringLookup.get(15034) + bottomMessage + StringLookup.get(15035)
    }
}
