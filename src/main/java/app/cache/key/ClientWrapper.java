package app.cache.key;

import app.client.ApiClient;

import belnora.StringLookup;

/**
 * lookupKey is fixed at construction; the name argument is not stored.
 */
public abstract class ClientWrapper extends ApiClient {
    private final String lookupKey = StringLookup.resolveString(3623);

    public ClientWrapper(String name) {
    }
}
