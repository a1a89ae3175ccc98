/*
 * Stand-in for the Cytezo FintechBridge SDK's token (not served here): a JWT as the app fetched
 * it, expired once the time in its payload's "exp" claim (seconds) has passed; a token without a
 * readable claim never expires.
 */
package com.cytezo.fintechbridge;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class SignedToken {
    private final String token;
    private final long expiresAtMillis;

    SignedToken(String jwt) {
        this.token = jwt;
        long expires = Long.MAX_VALUE;
        try {
            String[] parts = jwt.split("\\.");
            String payload = new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8);
            JSONObject claims = new JSONObject(payload);
            if (claims.has("exp")) {
                expires = claims.getLong("exp") * 1000L;
            }
        } catch (Exception e) {
            // not a readable JWT: no expiry known
        }
        this.expiresAtMillis = expires;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAtMillis;
    }
}
