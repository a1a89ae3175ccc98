package app.webbridge

/**
 * The values the web part's code needs where the tree only has hidden strings: each is a setting,
 * the system property named here, else the default here.
 */
object WebPartSettings {
    /** The address the bank's consent pages send a third party's flow back to (the app's link). */
    @JvmStatic
    val tppRedirectUrl: String
        get() = System.getProperty("mb1.tpp.redirect", "mb1weldabex://tpp/redirect")

    /**
     * The path of the bank's public consent link for private customers; any other path on the
     * link's host is a business customer's, which goes on in the web pages.
     */
    @JvmStatic
    val tppPrivatePath: String
        get() = System.getProperty("mb1.tpp.privatePath", "/tpp/private")

    /** The time zone in which micro-frontend load events are stamped. */
    @JvmStatic
    val loadEventZone: String
        get() = System.getProperty("mb1.mfe.zone", "Europe/Copenhagen")

    /** How a micro-frontend load event's time is written. */
    @JvmStatic
    val loadEventPattern: String
        get() = System.getProperty("mb1.mfe.timestamp", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")

    /**
     * The public key (Base64, X.509) that the micro-frontend runtime's licence key is signed
     * with, and its algorithms. The bank's server hands out the licence key at app sync.
     */
    @JvmStatic
    val portalsPublicKey: String
        get() = System.getProperty("mb1.portals.key", PORTALS_KEY)

    @JvmStatic
    val portalsKeyAlgorithm: String
        get() = System.getProperty("mb1.portals.keyAlgorithm", "RSA")

    @JvmStatic
    val portalsSignatureAlgorithm: String
        get() = System.getProperty("mb1.portals.signature", "SHA256withRSA")

    /** The key of the stand-in server's licence keys (its private half is in stubs/server). */
    private const val PORTALS_KEY =
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAp/CEPTnJ7ksBlhl1xBROrnPuivUUVIDbbXsQq12lYJ/OJMqz40VMCnr4gvhJgSRn2ZbcUdJzi9KLI8jVc4hT9WQyapTn14IwUqEJNRpjrTCiK+pPlU93mdPJugfjuyPyvXAJN0nCaqUgPd3868Hu7SnWRVw0ukEWqpHDfOMD9ufdzpgtPiTTkAFxnVhgJlXJXqtUgx59Zi9eaTLYKqkSg3+1K+W351V69xRPw/D7LdOKlq3IlMicIqwdZ7kL5b7LedA7BBWuY60uUEqDIoQljrjkuIyyRDOHzj7st6t9VmACqbFfUnWZHcgaG9FBxzU3hDRLdZSJYBV+26ii36IymQIDAQAB"
}
