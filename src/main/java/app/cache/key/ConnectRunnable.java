/*
 * Runnable that moves onConnected handling onto the manager's handler by calling runConnectedTask
 * on the stored manager.
 */
package app.cache.key;

import java.util.Objects;

final class ConnectRunnable implements Runnable {
    final ClientConnectionManager manager;

    ConnectRunnable(ClientConnectionManager connectionManager) {
        Objects.requireNonNull(connectionManager);
        this.manager = connectionManager;
    }

    @Override
    public final void run() {
        this.manager.runConnectedTask();
    }
}
