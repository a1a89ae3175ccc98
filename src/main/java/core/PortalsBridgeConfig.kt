package core

import android.content.Context
import app.state2.SyncAppStore

/**
 * The web bridge's loader setting, read from the app sync: whether the alternative shell loader
 * is on.
 */
class PortalsBridgeConfig(private val context: Context) {
    fun create(): Boolean =
        SyncAppStore.INSTANCE.hasValidUntil() && SyncAppStore.INSTANCE.getSyncResponse().alternativeShellLoaderEnabled
}
