package dk.weldabex.android.oui.bridge.util

import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import androidx.core.graphics.Insets
import belnora.StringLookup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal class BridgeUtils {
    companion object {
        /**
         * The listener only receives the insets of the given type mask, so each caller chooses
         * which system areas it pads for.
         */
        private fun applyInsets(
            view: View,
            type: Int,
            listener: (Insets) -> Unit,
        ) {
            // Returning the same insets unconsumed lets child views with their own listeners still
            // see them.
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
                listener(windowInsets.getInsets(type))
                windowInsets
            }
        }

        /**
         * XOR each byte of [inputBytes] with key 4 (0x04) and return the result.
         *
         * This is the same operation in both directions (encode == decode), so calling it
         * twice restores the original data.
         *
         * @param inputBytes Bytes to transform.
         * @return A new byte array with every byte XOR-ed with 0x04.
         */
        fun scrambleDescramble(inputBytes: ByteArray): ByteArray {
            // The input is never modified; an empty input gives an empty result.
            val outputBytes = ByteArray(inputBytes.size)
            val key = 4.toByte()
            for (i in inputBytes.indices) {
                // XOR with 4 flips only bit 2, so for example 0x41 becomes 0x45 and 0x45 becomes
                // 0x41 again.
                outputBytes[i] = (inputBytes[i].toInt() xor key.toInt()).toByte()
            }
            return outputBytes
        }

        /**
         * Returns `true` if [host] is the expected domain itself or one of its subdomains.
         */
        private fun isExpectedHost(host: String): Boolean {
            // A leading dot in the looked-up domain is dropped, so both forms give the same match
            // against the host.
            val domain = StringLookup.resolveString(8068).trimStart('.')
            // The dot before the domain in the suffix check stops a host that merely ends with the
            // same letters from matching; only an exact match or a real subdomain passes.
            return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
        }

        /**
         * Returns [input] as a String if it is a well-formed URL with a non-empty host that is
         * the expected domain or one of its subdomains, or `null` for any other input.
         *
         * @param input The value to check — typically an `Object?` or `String?`.
         * @return The sanitised URL string, or `null` if [input] fails validation.
         */
        fun getSanitizedBECUrlOrNull(input: Any?): String? {
            if (input !is String) return null
            // Malformed strings are rejected before parsing, so an empty or null host below comes
            // only from a URL that parsed but has no authority.
            if (!URLUtil.isValidUrl(input)) return null
            val uri = Uri.parse(input)
            val host = uri.host
            if (host.isNullOrEmpty()) return null
            if (!isExpectedHost(host)) return null
            // The returned string is rebuilt from the parsed Uri rather than being the raw input.
            return uri.toString()
        }

        /**
         * Applies edge-to-edge inset handling to the root view, plus optional top/bottom views
         * (which grow taller/shorter) and optional content view (which gets horizontal padding).
         *
         * Top and bottom views add the top / bottom insets to their original padding,
         * so they grow taller when the system overlaps them and shrink back when insets
         * change. Content view gets horizontal padding from left/right insets.
         *
         * @param rootView Root view whose insets are applied to the top and bottom views.
         * @param topView Optional view that shall grow in size by the amount of top insets.
         * @param bottomView Optional view that shall grow in size by the amount of bottom insets.
         * @param contentView Optional inner content view that should get left and right insets as padding.
         * @param edgeToEdgeViews Optional views that each get left and right insets as padding.
         */
        fun setupAllInsets(
            rootView: View,
            topView: View? = null,
            bottomView: View? = null,
            contentView: View? = null,
            edgeToEdgeViews: List<View>? = null,
        ) {
            // Original paddings are captured once, before any listener runs, so repeated inset
            // passes add to the base values instead of accumulating.
            val topPadding = topView?.paddingTop ?: 0
            val bottomPadding = bottomView?.paddingBottom ?: 0
            val contentLeftPadding = contentView?.paddingLeft ?: 0
            val contentRightPadding = contentView?.paddingRight ?: 0
            applyInsets(
                rootView,
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime(),
            ) { insets ->
                topView?.let { topView.setPadding(topView.paddingLeft, topPadding + insets.top, topView.paddingRight, topView.paddingBottom) }
                // Only the bottom padding changes; the other sides are read live so padding set
                // elsewhere is kept.
                bottomView?.let { bottomView.setPadding(bottomView.paddingLeft, bottomView.paddingTop, bottomView.paddingRight, bottomPadding + insets.bottom) }
            }
            // The content view gets its own listener because it pads for left and right insets,
            // which the root listener ignores.
            contentView?.let {
                applyInsets(
                    contentView,
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout(),
                ) { insets ->
                    contentView.setPadding(contentLeftPadding + insets.left, contentView.paddingTop, contentRightPadding + insets.right, contentView.paddingBottom)
                }
            }
            // Each view's base padding is captured separately inside the loop, so every view adds
            // insets to its own original padding.
            edgeToEdgeViews?.forEach { edgeToEdgeView ->
                val edgeToEdgeViewLeftPadding = edgeToEdgeView.paddingLeft
                val edgeToEdgeViewRightPadding = edgeToEdgeView.paddingRight
                applyInsets(
                    edgeToEdgeView,
                    WindowInsetsCompat.Type.systemBars(),
                ) { insets ->
                    edgeToEdgeView.setPadding(edgeToEdgeViewLeftPadding + insets.left, edgeToEdgeView.paddingTop, edgeToEdgeViewRightPadding + insets.right, edgeToEdgeView.paddingBottom)
                }
            }
        }
    }
}
