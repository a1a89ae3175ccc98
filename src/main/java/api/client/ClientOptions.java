/*
 * Immutable options value for the client API whose fields stay at their defaults, false or null,
 * whatever the constructor receives. DEFAULT_OPTIONS is the shared instance, and equals and
 * hashCode treat every instance as the same value.
 */
package api.client;

import app.auth2.ObjectUtils;
import app.services.ServiceApi;

public final class ClientOptions implements ServiceApi.Options, ServiceApi.Options.Optional {
    /**
     * Callers can reuse this one instance, since no other field values are possible.
     */
    public static final ClientOptions DEFAULT_OPTIONS = new ClientOptions(false, false, null, false, null, null, false, null, null);
    private final boolean autoSignIn = false;
    private final boolean forceRefresh = false;
    private final String accountName = null;
    private final boolean requestIdToken = false;
    private final boolean requestServerAuthCode = false;
    private final String serverClientId = null;
    private final String hostedDomain = null;
    private final Long expirationTime = null;
    private final Long timeoutMillis = null;

    // The arguments are ignored; every instance holds the default values.
    private ClientOptions(boolean autoSignIn, boolean forceRefresh, String accountName, boolean requestIdToken, String serverClientId, String hostedDomain, boolean requestServerAuthCode, Long expirationTime, Long timeoutMillis) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientOptions)) {
            return false;
        }
        ClientOptions clientOptions = (ClientOptions) obj;
        // Only the two boolean fields are read from the other object, and the ObjectUtils terms
        // compare literal nulls, so any two ClientOptions instances are equal.
        return this.autoSignIn == clientOptions.autoSignIn && this.forceRefresh == clientOptions.forceRefresh && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // Hashes the same constants for every instance, which keeps it consistent with equals: all
        // instances share one hash code.
        return ObjectUtils.hashObjects(Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null);
    }
}
