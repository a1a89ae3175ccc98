/*
 * Value state carrying the non-null URL that the presenter emits when the flow should open in an
 * external browser; equality, hash and text form depend only on that URL.
 */
package tpp.web.flow;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

/**
 * State containing the URL to open in an external browser.
 */
public final class BrowserUrlState extends TppFlowState {
    private final String browserUrl;

    public BrowserUrlState(String browserUrl) {
        super(null);
        Intrinsics.checkNotNullParameter(browserUrl, StringLookup.resolveString(22779));
        this.browserUrl = browserUrl;
    }

    public final String getBrowserUrl() {
        return this.browserUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BrowserUrlState)) {
            return false;
        }
        // areEqual is an equals that accepts null on either side; the URL itself is never null
        // here because the constructor rejects null.
        if (!Intrinsics.areEqual(this.browserUrl, ((BrowserUrlState) other).browserUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.browserUrl.hashCode();
    }

    @Override
    public String toString() {
        String url = this.browserUrl;
        // The URL is placed between two looked-up strings.
        return StringLookup.resolveString(22780) + url + StringLookup.resolveString(22781);
    }
}
