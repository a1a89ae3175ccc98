/*
 * Describes one link: rel and href are required, and every other attribute may be null.
 */
package dk.weldabex.android.mb1.feature.transaction.common.model

import androidx.annotation.Keep

@Keep
data class Link(
    val rel: String,
    val href: String,
    val hreflang: String?,
    val media: String?,
    val title: String?,
    val type: String?,
    val deprecation: String?,
    val profile: String?,
    val name: String?
) {

    /**
     * The empty companion lets extension functions be declared on Link.Companion.
     */
    companion object
}
