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
}
