package dk.weldabex.android.mb1.feature.banksownpage.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Asks for a session token for one of the bank's own pages (its url), optionally for a topic and
 * in place of an earlier token.
 */
@Keep
public final class SalesforceExchangeTokenRequest {
    private final String url;
    private final String topicId;
    private final String token;

    public SalesforceExchangeTokenRequest(String url, String topicId, String token) {
        this.url = url;
        this.topicId = topicId;
        this.token = token;
    }

    public SalesforceExchangeTokenRequest(String url) {
        this(url, null, null);
    }

    /** Bit 2 leaves topicId out, bit 4 the token. */
    public SalesforceExchangeTokenRequest(String url, String topicId, String token, int mask, DefaultConstructorMarker marker) {
        this(url, (mask & 2) != 0 ? null : topicId, (mask & 4) != 0 ? null : token);
    }

    public String getUrl() {
        return url;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getToken() {
        return token;
    }
}
