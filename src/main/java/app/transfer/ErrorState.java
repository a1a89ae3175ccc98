/*
 * View state for a failed request, holding the Throwable that ended it; the constructor throws on
 * null, so getError never returns null.
 */
package app.transfer;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ErrorState extends ViewState {

    private final Throwable error;

    public ErrorState(Throwable error) {
        super(null);
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(11280));
        this.error = error;
    }

    public final Throwable getError() {
        return error;
    }
}
