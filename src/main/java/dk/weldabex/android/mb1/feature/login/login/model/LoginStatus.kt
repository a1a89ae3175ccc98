package dk.weldabex.android.mb1.feature.login.login.model

import android.content.Context
import dk.weldabex.android.mb1.common.util.MobilbankUtils

/**
 * Whether home finds the user already logged in: the session's user is authenticated and home
 * has already taken this log-in's hand-over. The first read after a log-in finds the user not yet
 * logged in, so home acts on what the log-in handed it (the screen to open, a push's page opened
 * before log-in) and runs its after-log-in checks once; later reads skip them.
 */
object LoginStatus {
    /** Set by the log-in's hand-over to home (LandingPageActivity.createIntent); taken by the next read. */
    @Volatile
    @JvmStatic
    var handedOver = false

    @JvmStatic
    fun isLoggedIn(context: Context): Boolean {
        val fresh = handedOver
        handedOver = false
        return MobilbankUtils.getUser(context).isAuthenticated && !fresh
    }
}
