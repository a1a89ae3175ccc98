/*
 * Creates a new ClientImpl for the given context on every call.
 */
package app.parcel3;

import android.content.Context;

import app.client.ClientImpl;

public abstract class ClientFactory {
    public static ClientApi createClient(Context context) {
        return new ClientImpl(context);
    }
}
