/*
 * Value state carrying the non-null URL that the presenter chose from the stored response, either
 * the ok or the not-ok one; equality, hash and text form depend only on that URL.
 */
package tpp.web.flow;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

/**
 * State that signals a redirect to the success or failure URL.
 */
public final class RedirectState extends TppFlowState {
    private final String redirectUrl;

    public RedirectState(String redirectUrl) {
        super(null);
        Intrinsics.checkNotNullParameter(redirectUrl, StringLookup.resolveString(22835));
        this.redirectUrl = redirectUrl;
    }

    public final String getRedirectUrl() {
        return this.redirectUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedirectState)) {
            return false;
        }
        // areEqual accepts null on either side; the URL is never null here since the constructor
        // rejects null.
        if (!Intrinsics.areEqual(this.redirectUrl, ((RedirectState) other).redirectUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.redirectUrl.hashCode();
    }

    @Override
    public String toString() {
        String url = this.redirectUrl;
        // The URL is placed between two looked-up strings.
        return StringLookup.resolveString(22836) + url + StringLookup.resolveString(22837);
    }
}
