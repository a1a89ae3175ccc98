/*
 * Static entry points that build a SessionFactory backed by SessionClient, using either
 * DEFAULT_OPTIONS or options the caller supplies.
 */
package app.auth2;

import android.content.Context;

import app.session.SessionClient;

public abstract class ClientFactory {
    public static SessionFactory createDefaultClient(final Context context) {
        return createClient(context, ClientOptions.DEFAULT_OPTIONS);
    }

    public static SessionFactory createClient(final Context context, final ClientOptions clientOptions) {
        return (SessionFactory)new SessionClient(context, clientOptions);
    }
}
