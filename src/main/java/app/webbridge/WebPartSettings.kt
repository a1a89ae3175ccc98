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

    /** The time zone in which micro-frontend load events are stamped. */
    @JvmStatic
    val loadEventZone: String
        get() = System.getProperty("mb1.mfe.zone", "Europe/Copenhagen")

    /** How a micro-frontend load event's time is written. */
    @JvmStatic
    val loadEventPattern: String
        get() = System.getProperty("mb1.mfe.timestamp", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
}
