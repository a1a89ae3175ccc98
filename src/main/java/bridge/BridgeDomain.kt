package bridge

/**
 * A domain the web bridge trusts: the host, and whether its subdomains are trusted too.
 */
data class BridgeDomain(
    val domain: String,
    val shouldTrustSub: Boolean = false,
)
