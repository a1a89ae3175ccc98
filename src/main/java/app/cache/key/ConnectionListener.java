/*
 * Forwards connectivity changes to the manager's handler as message 1 carrying the boolean, so
 * they are handled on that thread.
 */
package app.cache.key;

import java.util.Objects;

final class ConnectionListener implements ConnectivityMonitor.Listener {
    final GoogleApiManager manager;

    ConnectionListener(GoogleApiManager apiManager) {
        Objects.requireNonNull(apiManager);
        this.manager = apiManager;
    }

    @Override
    public final void onConnectivityChanged(boolean z) {
        GoogleApiManager apiManager = this.manager;
        apiManager.getHandler().sendMessage(apiManager.getHandler().obtainMessage(1, z));
    }
}
