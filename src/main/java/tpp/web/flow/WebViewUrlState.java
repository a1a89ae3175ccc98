/*
 * Value state carrying the non-null URL that the presenter emits when the flow should load in the
 * embedded WebView; equality, hash and text form depend only on that URL.
 */
package tpp.web.flow;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

/**
 * State containing the URL to open in the embedded WebView.
 */
public final class WebViewUrlState extends TppFlowState {
    private final String webViewUrl;

    public WebViewUrlState(String webViewUrl) {
        super(null);
        Intrinsics.checkNotNullParameter(webViewUrl, StringLookup.resolveString(22734));
        this.webViewUrl = webViewUrl;
    }

    public final String getWebViewUrl() {
        return this.webViewUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebViewUrlState)) {
            return false;
        }
        // areEqual accepts null on either side; the URL is never null here since the constructor
        // rejects null.
        if (!Intrinsics.areEqual(this.webViewUrl, ((WebViewUrlState) other).webViewUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.webViewUrl.hashCode();
    }

    @Override
    public String toString() {
        String url = this.webViewUrl;
        // The URL is placed between two looked-up strings.
        return StringLookup.resolveString(22735) + url + StringLookup.resolveString(22736);
    }
}
