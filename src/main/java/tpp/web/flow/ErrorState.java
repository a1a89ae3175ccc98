/*
 * Value state holding an optional cause; the presenter builds it with the failure from the prepare
 * call, or with null when a redirect or cancel arrives before any response.
 */
package tpp.web.flow;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

/**
 * Error state carrying the failure, if any.
 */
public final class ErrorState extends TppFlowState {
    private final Throwable error;

    public ErrorState(Throwable error) {
        super(null);
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        // Two ErrorStates with null causes are equal; non-null causes compare with the Throwable's
        // own equals.
        if (!Intrinsics.areEqual(this.error, ((ErrorState) other).error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Throwable error = this.error;
        // A null cause hashes to 0, which keeps hashCode consistent with the equality above.
        if (error == null) {
            return 0;
        }
        return error.hashCode();
    }

    @Override
    public String toString() {
        Throwable error = this.error;
        return StringLookup.resolveString(22973) + error + StringLookup.resolveString(22974);
    }
}
