/*
 * NavigationState holding the Throwable that ended a handleUri resolution. Equality and hash code
 * follow that Throwable, so two failures built from the same exception object are equal. A null
 * error hashes to 0.
 */
package navigation;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class FailureState extends NavigationState {
    private final Throwable error;

    public FailureState(Throwable throwable) {
        super(null);
        this.error = throwable;
    }

    public final Throwable getError() {
        return this.error;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailureState)) {
            return false;
        }
        FailureState failureState = (FailureState) obj;
        if (!Intrinsics.areEqual(this.error, failureState.error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Throwable th = this.error;
        return th == null ? 0 : th.hashCode();
    }

    public String toString() {
        Throwable th = this.error;
        // The error is placed between two looked-up fragments; a null error prints as null.
        return StringLookup.resolveString(7387) + th + StringLookup.resolveString(7388);
    }
}
