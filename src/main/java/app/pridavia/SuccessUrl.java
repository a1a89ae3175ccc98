/*
 * Effect holding the success URL read from the stored auth object when onNext receives
 * TPP_SUCCESS. Two instances are equal when their URL strings are equal.
 */
package app.pridavia;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class SuccessUrl extends Effect {
    private final String url;

    public SuccessUrl(String url) {
        super(null);
        // A null URL is rejected at construction, which hashCode relies on when it dereferences
        // url directly.
        Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(16957));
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
        if (!(obj instanceof SuccessUrl)) {
            return false;
        }
        SuccessUrl successUrl = (SuccessUrl) obj;
        if (!Intrinsics.areEqual(this.url, successUrl.url)) {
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
        return StringLookup.resolveString(16958) + this.url + StringLookup.resolveString(16959);
    }
}
