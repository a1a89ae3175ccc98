/*
 * ResultState for a failed confirmation, holding a Throwable that the constructor rejects when
 * null. The error consumer in confirmTransaction sets it.
 */
package result;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ErrorState extends ResultState {
    private final Throwable error;

    public ErrorState(Throwable error) {
        super(null);
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(13416));
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
