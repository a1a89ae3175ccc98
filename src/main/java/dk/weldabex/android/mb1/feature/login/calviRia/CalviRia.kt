/*
 * Holds one nullable text value, and its toString wraps that value between two looked-up strings.
 */
package dk.weldabex.android.mb1.feature.login.calviRia

import androidx.annotation.Keep
import belnora.StringLookup

@Keep
data class CalviRia(
    val text: String?
) {
    override fun toString(): String {
        return StringLookup.get(23420) + text + StringLookup.get(23421)
    }
}
