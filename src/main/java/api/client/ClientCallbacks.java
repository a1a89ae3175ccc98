/*
 * Client callbacks for connection start, with a hint, and disconnection.
 */
package api.client;

import app.services.ServiceApi;

import remote.ConnectionHint;

public interface ClientCallbacks extends ServiceApi.Client {
    void onConnected(ConnectionHint connectionHint);

    void onDisconnected();
}
