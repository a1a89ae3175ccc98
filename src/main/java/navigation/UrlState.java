/*
 * State showUrl sets, holding a looked-up prefix joined to the stored query value. Equality and
 * hash code follow that string.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class UrlState extends NavigationState {
    private final String url;

    public UrlState(String url) {
        super(null);
        // Rejects null, so hashCode can call url.hashCode directly.
        Intrinsics.checkNotNullParameter(url, StringLookup.resolveString(7139));
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlState)) {
            return false;
        }
        UrlState urlState = (UrlState) obj;
        if (!Intrinsics.areEqual(this.url, urlState.url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public String toString() {
        String str = this.url;
        // The url is placed between two looked-up fragments.
        return StringLookup.resolveString(7140) + str + StringLookup.resolveString(7141);
    }
}
