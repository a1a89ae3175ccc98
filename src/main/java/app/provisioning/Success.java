/*
 * A provisioning state for a completed run. It holds the PushTokenizeRequest produced by
 * tokenization and uses value equality on that request.
 */
package app.provisioning;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;

import belnora.StringLookup;

public final class Success extends ProvisionState {
    private final PushTokenizeRequest result;

    /**
     * result must be non-null, which lets hashCode call result.hashCode without a null check.
     */
    public Success(PushTokenizeRequest result) {
        super(null);
        Intrinsics.checkNotNullParameter(result, StringLookup.resolveString(19590));
        this.result = result;
    }

    public final PushTokenizeRequest getResult() {
        return this.result;
    }

    /**
     * Equal only to another Success whose request compares equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, ((Success) other).result);
    }

    public int hashCode() {
        return this.result.hashCode();
    }

    /**
     * Wraps the request's own toString between two fixed strings.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringLookup.resolveString(19591));
        builder.append(this.result);
        builder.append(StringLookup.resolveString(19592));
        return builder.toString();
    }
}
