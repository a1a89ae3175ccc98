package A1

import android.net.Uri
import bridge.BridgeDomain

/**
 * The trusted domains of the micro-frontends' web views, as the bridge was last registered with
 * them, and the answers already given per host. Empty until registered, so no host is trusted.
 */
object FenreNix {
    val domains: MutableList<BridgeDomain> = mutableListOf()
    val cache: MutableMap<String, Boolean> = mutableMapOf()

    /** Whether the URL's host is a trusted domain, or a subdomain of one that allows them. */
    @Synchronized
    fun isTrusted(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        return cache.getOrPut(host.lowercase()) {
            domains.any {
                host.equals(it.domain, ignoreCase = true) ||
                    (it.shouldTrustSub && host.endsWith("." + it.domain, ignoreCase = true))
            }
        }
    }
}
