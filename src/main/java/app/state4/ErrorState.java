/*
 * View state holding the throwable to show; unlike ErrorEffect, it rejects a null error at
 * construction.
 */
package app.state4;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class ErrorState extends ViewState {
    private final Throwable error;

    public ErrorState(Throwable error) {
        super(null);
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(23604));
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
