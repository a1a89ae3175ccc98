/*
 * State holding the non-null Throwable from a failed account load, read back through getError.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ErrorState extends State {
    private final Throwable error;

    public ErrorState(Throwable th) {
        super(null);
        Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(18467));
        this.error = th;
    }

    public final Throwable getError() {
        return this.error;
    }
}
