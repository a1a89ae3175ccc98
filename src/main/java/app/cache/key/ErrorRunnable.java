/*
 * Runs on the manager's handler after a ConnectionCallback timeout and disconnects the API client.
 * The disconnect message is the client's class name joined with a looked-up string.
 */
package app.cache.key;

import java.util.Objects;

import belnora.StringLookup;

final class ErrorRunnable implements Runnable {
    final ConnectionCallback owner;

    ErrorRunnable(ConnectionCallback connectionCallback) {
        Objects.requireNonNull(connectionCallback);
        this.owner = connectionCallback;
    }

    @Override
    public final void run() {
        ClientConnectionManager connectionManager = this.owner.manager;
        String s = connectionManager.getApiClient().getClass().getName();
        connectionManager.getApiClient().disconnect(s.concat(StringLookup.resolveString(3438)));
    }
}
