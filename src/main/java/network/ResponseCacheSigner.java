package network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;

import security.TokenValidator;

/**
 * The session token as the app's cookie store (ResponseCache) holds it: the session cookies that
 * the bank's server has set, by name and value. A token stays valid while the store holds the
 * same session cookies.
 */
public final class ResponseCacheSigner implements TokenValidator {
    private final ResponseCache responseCache;

    public ResponseCacheSigner(ResponseCache responseCache) {
        this.responseCache = responseCache;
    }

    @Override
    public String getToken() {
        List<String> parts = new ArrayList<>();
        for (Object cookie : responseCache.getAll()) {
            parts.add(((Cookie) cookie).name() + '=' + ((Cookie) cookie).value());
        }
        Collections.sort(parts);
        return String.join(";", parts);
    }

    @Override
    public boolean isValid(String token) {
        return token != null && token.equals(getToken());
    }
}
