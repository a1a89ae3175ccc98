/*
 * Abstract GoogleApiClient subclass that resolves a looked-up string into a private field when it
 * is constructed.
 */
package app.cache.key;

import com.google.android.gms.common.api.GoogleApiClient;

import belnora.StringLookup;

public abstract class ClientWrapper extends GoogleApiClient {
    private final String lookupKey = StringLookup.resolveString(3623);

    public ClientWrapper(String name) {
    }
}
