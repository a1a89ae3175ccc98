package dk.weldabex.android.mb1.feature.login.login.model

import android.content.Context
import dk.weldabex.android.mb1.common.util.MobilbankUtils

/**
 * Whether home finds the user already logged in: the session's user is authenticated and the
 * log-in did not just hand home a page to forward to (a push's page opened before log-in, or the
 * intent the log-in was started with). Home acts on such a hand-over once, on its next read.
 */
object LoginStatus {
    /** Set by the log-in's hand-over to home (LandingPageActivity.createIntent). */
    @Volatile
    @JvmStatic
    var pageForwarded = false

    @JvmStatic
    fun isLoggedIn(context: Context): Boolean {
        val forwarded = pageForwarded
        pageForwarded = false
        return MobilbankUtils.getUser(context).isAuthenticated && !forwarded
    }
}
