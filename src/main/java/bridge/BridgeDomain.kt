package bridge

/**
 * A domain that micro-frontend web views may reach: the domain itself, and with [shouldTrustSub]
 * its subdomains too.
 */
data class BridgeDomain(val domain: String, val shouldTrustSub: Boolean)
