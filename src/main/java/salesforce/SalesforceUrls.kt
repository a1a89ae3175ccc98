package salesforce

import android.net.Uri

/**
 * Addresses of the bank's own web content (the home page's web cards) on Salesforce: the
 * sign-in address with the session id the token exchange gave and the page to open after it
 * (Salesforce's frontdoor parameters), so the bank's pages open signed in.
 */
object SalesforceUrls {
    private const val RETURN_URL = "retURL"
    private const val TOKEN = "sid"

    /** The sign-in address with the session token and the page (the card's topic) to open. */
    fun buildExchangeUrl(url: String, topicId: String?, token: String?): String {
        val builder = Uri.parse(url).buildUpon()
        token?.let { builder.appendQueryParameter(TOKEN, it) }
        topicId?.let { builder.appendQueryParameter(RETURN_URL, it) }
        return builder.build().toString()
    }

    /** [buildExchangeUrl] under the name the bank's own content service calls it by: the card's address, its return page, the token. */
    fun build(url: String, returnUrl: String, token: String): String = buildExchangeUrl(url, returnUrl, token)

    /** An address the web content moved to, with the session token kept for it, if any. */
    fun buildUrl(url: String, token: String?): String =
        if (token == null) url else Uri.parse(url).buildUpon().appendQueryParameter(TOKEN, token).build().toString()

    /** [buildUrl] under the name the bank's own page screen calls it: the address with the page's session, if any. */
    fun appendSession(url: String, token: String?): String = buildUrl(url, token)
}
