/*
 * Effect that wraps the throwable from a failed auth-object load, set when the Single in start
 * reports an error. Unlike its sibling effects, it accepts a null error, so equality and hashing
 * are written to tolerate null.
 */
package app.pridavia;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ErrorEffect extends Effect {
    private final Throwable error;

    public ErrorEffect(Throwable error) {
        super(null);
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorEffect)) {
            return false;
        }
        ErrorEffect errorEffect = (ErrorEffect) obj;
        // areEqual treats two null errors as equal and otherwise defers to equals on the first
        // throwable.
        if (!Intrinsics.areEqual(this.error, errorEffect.error)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Throwable th = this.error;
        // A null error hashes to 0, so two ErrorEffects that areEqual treats as equal because both
        // errors are null also share a hash.
        if (th == null) {
            return 0;
        }
        return th.hashCode();
    }

    @Override
    public String toString() {
        return StringLookup.resolveString(17630) + this.error + StringLookup.resolveString(17631);
    }
}
