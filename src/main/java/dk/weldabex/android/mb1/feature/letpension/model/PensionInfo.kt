/*
 * Holds the optional title, body, link button text and link URL of a pension info entry, read by
 * Moshi with the URL taken from the linkButtonURL JSON key.
 */
package dk.weldabex.android.mb1.feature.letpension.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import belnora.StringLookup

@Keep
data class PensionInfo(
    val title: String? = null,
    val body: String? = null,
    val linkButtonText: String? = null,
    @Json(name = "linkButtonURL") val linkButtonUrl: String? = null
) {

    override fun toString(): String {
        // Joins every field between the lookup strings 8105 to 8109, and string concatenation
        // prints any null field as the text null.
        return StringLookup.resolveString(8105) + title + StringLookup.resolveString(
            8106
        ) + body +
                StringLookup.resolveString(8107) + linkButtonText + StringLookup.resolveString(
            8108
        ) + linkButtonUrl + StringLookup.resolveString(8109)
    }
}
