/*
 * State resolveDeepLink emits for paths without the prefix. Its url field holds the link's query
 * value, with equality and hash code on that string.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class UriState extends NavigationState {
    private final String url;

    public UriState(String url) {
        super(null);
        // Rejects null, so the field is always non-null and hashCode never sees null.
        Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(6831));
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriState)) {
            return false;
        }
        UriState uriState = (UriState) obj;
        if (!Intrinsics.areEqual(this.url, uriState.url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public String toString() {
        String str = this.url;
        // The value is placed between two looked-up fragments.
        return StringLookup.resolveString(6832) + str + StringLookup.resolveString(6833);
    }
}
