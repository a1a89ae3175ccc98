/*
 * Builder paired with the unsupported API in ApiConstants: it checks the options argument and then
 * ends by throwing instead of returning a client.
 */
package api.client;

import android.content.Context;
import android.os.Looper;
import android.support.v4.media.session.TypeChecks;

import com.google.android.gms.common.internal.ClientSettings;
import app.services.ServiceApi;
import app.services.ServiceClient;

import remote.RemoteClient;

final class UnsupportedClientFactory extends ServiceApi.ClientBuilder {
    // This builder never produces a client; it always throws.
    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ServiceClient.ConnectionCallbacks connectionCallbacks, ServiceClient.ConnectionFailedListener connectionFailedListener) {
        TypeChecks.check(options);
        int i = RemoteClient.VERSION;
        // Throwing a null reference raises a NullPointerException, and that is what the caller
        // receives.
        throw null;
    }
}
