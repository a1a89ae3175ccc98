/*
 * Effect carrying the return URI captured by start, emitted when onNext receives NETBANK. Equality
 * and hashing follow the Uri's own equals and hashCode.
 */
package app.pridavia;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ReturnUri extends Effect {
    private final Uri uri;

    public ReturnUri(Uri uri) {
        super(null);
        // Null is rejected here, so hashCode can call uri.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(uri, StringLookup.resolveString(17587));
        this.uri = uri;
    }

    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReturnUri)) {
            return false;
        }
        ReturnUri returnUri = (ReturnUri) obj;
        if (!Intrinsics.areEqual(this.uri, returnUri.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public String toString() {
        return StringLookup.resolveString(17588) + this.uri + StringLookup.resolveString(17589);
    }
}
