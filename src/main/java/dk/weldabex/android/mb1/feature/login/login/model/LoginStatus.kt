package dk.weldabex.android.mb1.feature.login.login.model

import android.content.Context

/**
 * The home screen's check under this name is the one BaseActivity.isLoggedIn() makes: the
 * session's inactivity deadline has passed (SessionTimeoutManager.isSessionExpired), so the
 * screen is about to go back to log-in and needs no further start-up handling.
 */
object LoginStatus {
    @JvmStatic
    fun isLoggedIn(context: Context): Boolean = SessionTimeoutManager.companion.isSessionExpired(context)
}
