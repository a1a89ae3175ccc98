/*
 * Holds the shared handles for two service APIs, each pairing a name resolved through StringLookup
 * with a builder and a client key, plus two scopes built the same way. Fields initialise in
 * declaration order, so the keys and builders already exist when the ServiceApi objects receive
 * them.
 */
package api.client;

import app.services.ServiceApi;

import com.google.android.gms.common.api.Scope;

import belnora.StringLookup;

public abstract class ApiConstants {
    public static final ServiceApi.ClientKey clientKey = new ServiceApi.ClientKey();
    public static final ServiceApi.ClientKey unsupportedClientKey = new ServiceApi.ClientKey();
    public static final ServiceApi.ClientBuilder clientFactory = new ClientFactory();
    static final ServiceApi.ClientBuilder unsupportedClientFactory = new UnsupportedClientFactory();
    public static final Scope primaryScope = new Scope(StringLookup.resolveString(3877));
    public static final Scope secondaryScope = new Scope(StringLookup.resolveString(3878));
    public static final ServiceApi clientApi = new ServiceApi(StringLookup.resolveString(3879), clientFactory, clientKey);
    /**
     * Its builder is UnsupportedClientFactory, which throws instead of returning a client.
     */
    public static final ServiceApi unsupportedApi = new ServiceApi(StringLookup.resolveString(3880), unsupportedClientFactory, unsupportedClientKey);
}
