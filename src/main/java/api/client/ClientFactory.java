/*
 * Builds the client for the main API in ApiConstants: it casts the options argument to
 * ClientOptions, then creates a RemoteClient from the context, looper, settings and both
 * connection listeners.
 */
package api.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;
import app.services.ServiceApi;
import app.services.ServiceClient;

import remote.RemoteClient;

final class ClientFactory extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client buildClient(Context appContext, Looper looper, ClientSettings clientSettings, Object options, ServiceClient.ConnectionCallbacks connectionCallbacks, ServiceClient.ConnectionFailedListener connectionFailedListener) {
        // The cast rejects options of any other type.
        ClientOptions signInOptions = (ClientOptions) options;
        // The RemoteClient's options come from RemoteClient.createOptions on the client settings,
        // not from the ClientOptions cast above.
        return new RemoteClient(appContext, looper, true, clientSettings, RemoteClient.createOptions(clientSettings), connectionCallbacks, connectionFailedListener);
    }
}
