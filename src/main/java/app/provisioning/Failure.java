/*
 * A provisioning state that carries the Throwable that ended a run, with value equality: two
 * Failures are equal when their causes are equal.
 */
package app.provisioning;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class Failure extends ProvisionState {
    private final Throwable cause;

    public Failure(Throwable cause) {
        super(null);
        Intrinsics.checkNotNullParameter(cause, StringLookup.resolveString(19033));
        this.cause = cause;
    }

    public final Throwable getCause() {
        return this.cause;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Failure)) {
            return false;
        }
        return Intrinsics.areEqual(this.cause, ((Failure) other).cause);
    }

    /**
     * The constructor rejects a null cause, so hashCode never meets null and stays consistent with
     * equals.
     */
    public int hashCode() {
        return this.cause.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringLookup.resolveString(19034));
        builder.append(this.cause);
        builder.append(StringLookup.resolveString(19035));
        return builder.toString();
    }
}
