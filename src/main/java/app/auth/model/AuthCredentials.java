/*
 * Immutable holder for five authentication strings, of which only the access token and session key
 * must be non-null. equals, hashCode and toString each read all five fields in declaration order,
 * so two instances built from the same strings are equal and hash alike, and can stand in for each
 * other as map or set keys.
 */
package app.auth.model;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class AuthCredentials {

    private final String accessToken;
    private final String refreshToken;
    private final String sessionKey;
    private final String deviceId;
    private final String scope;

    /**
     * Only accessToken and sessionKey are checked, and the Kotlin intrinsic throws before any
     * field is assigned. refreshToken, deviceId and scope may be null, which equals and hashCode
     * tolerate.
     */
    public AuthCredentials(String accessToken, String refreshToken, String sessionKey, String deviceId, String scope) {
        Intrinsics.checkNotNullParameter(accessToken, StringLookup.resolveString(11342));
        Intrinsics.checkNotNullParameter(sessionKey, StringLookup.resolveString(11343));

        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.sessionKey = sessionKey;
        this.deviceId = deviceId;
        this.scope = scope;
    }

    public final String getScope() {
        return this.scope;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getSessionKey() {
        return this.sessionKey;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    /**
     * Every field is compared with a null-tolerant comparison, so two instances whose refresh
     * tokens are both null still count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthCredentials)) {
            return false;
        }
        AuthCredentials that = (AuthCredentials) other;
        if (!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, that.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionKey, that.sessionKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, that.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scope, that.scope)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier fold, where a null nullable field adds 0. With a and s the
        // hashes of accessToken and sessionKey and the other three fields null, the result traces
        // to (a*961 + s)*961. accessToken and sessionKey are dereferenced directly because the
        // constructor never lets them be null.
        int result = this.accessToken.hashCode() * 31;
        String str = this.refreshToken;
        int result2 = (((result + (str == null ? 0 : str.hashCode())) * 31) + this.sessionKey.hashCode()) * 31;
        String str2 = this.deviceId;
        int result3 = (result2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.scope;
        return result3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public String toString() {
        String accessToken = this.accessToken;
        String refreshToken = this.refreshToken;
        String sessionKey = this.sessionKey;
        String deviceId = this.deviceId;
        String scope = this.scope;
        // Six looked-up separator strings are interleaved with the five field values. A null field
        // appends as the text null, and every token appears verbatim in the result.
        StringBuilder sb = new StringBuilder();
        sb.append(StringLookup.resolveString(11344));
        sb.append(accessToken);
        sb.append(StringLookup.resolveString(11345));
        sb.append(refreshToken);
        sb.append(StringLookup.resolveString(11346));
        sb.append(sessionKey);
        sb.append(StringLookup.resolveString(11347));
        sb.append(deviceId);
        sb.append(StringLookup.resolveString(11348));
        sb.append(scope);
        sb.append(StringLookup.resolveString(11349));
        return sb.toString();
    }
}
