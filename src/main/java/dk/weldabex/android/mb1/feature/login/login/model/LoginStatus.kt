package dk.weldabex.android.mb1.feature.login.login.model

import android.content.Context
import dk.weldabex.android.mb1.common.util.MobilbankUtils

/** Whether a user is logged in: the session's user is authenticated. */
object LoginStatus {
    @JvmStatic
    fun isLoggedIn(context: Context): Boolean = MobilbankUtils.getUser(context).isAuthenticated
}
