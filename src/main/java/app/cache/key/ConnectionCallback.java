/*
 * Timeout listener set on a connected client by disconnectAll. On timeout it posts an
 * ErrorRunnable to the manager's handler, so the disconnect runs on that thread rather than the
 * caller's.
 */
package app.cache.key;

import app.auth2.ConnectionHelper;

import java.util.Objects;

final class ConnectionCallback implements ConnectionHelper.TimeoutListener {
    final ClientConnectionManager manager;

    ConnectionCallback(ClientConnectionManager connectionManager) {
        Objects.requireNonNull(connectionManager);
        this.manager = connectionManager;
    }

    @Override
    public final void onTimeout() {
        ClientConnectionManager connectionManager = this.manager;
        connectionManager.client.getHandler().post(new ErrorRunnable(this));
    }
}
