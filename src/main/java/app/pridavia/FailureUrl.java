/*
 * Effect holding the failure URL read from the stored auth object when the view model receives
 * Next.TPP_ERROR. Equality and hashing follow the string value, so two instances with the same URL
 * text are equal.
 */
package app.pridavia;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class FailureUrl extends Effect {
    private final String url;

    public FailureUrl(String url) {
        super(null);
        // Null is rejected at construction, which hashCode relies on when it dereferences url
        // directly.
        Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(17488));
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureUrl)) {
            return false;
        }
        FailureUrl failureUrl = (FailureUrl) obj;
        if (!Intrinsics.areEqual(this.url, failureUrl.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return StringLookup.resolveString(17489) + this.url + StringLookup.resolveString(17490);
    }
}
