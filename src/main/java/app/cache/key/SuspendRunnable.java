/*
 * Runnable that moves suspension handling onto the manager's handler, passing the stored reason to
 * runSuspend.
 */
package app.cache.key;

import java.util.Objects;

final class SuspendRunnable implements Runnable {
    final int reason;
    final ClientConnectionManager manager;

    SuspendRunnable(ClientConnectionManager connectionManager, int n) {
        this.reason = n;
        Objects.requireNonNull(connectionManager);
        this.manager = connectionManager;
    }

    @Override
    public final void run() {
        this.manager.runSuspend(this.reason);
    }
}
