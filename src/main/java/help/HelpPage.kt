package help

import android.content.Context
import android.net.Uri
import app.state2.SyncAppStore

/**
 * The bank's page for managing the mobile code (the user's PIN), as the app sync gives it; the
 * support page when the sync names none.
 */
object HelpPage {
    @JvmStatic
    fun getUri(context: Context): Uri? {
        if (!SyncAppStore.INSTANCE.hasValidUntil()) return null
        val sync = SyncAppStore.INSTANCE.getSyncResponse()
        val url = sync.mobileCodeManagementUrl ?: sync.supportUrl ?: return null
        return Uri.parse(url)
    }
}
