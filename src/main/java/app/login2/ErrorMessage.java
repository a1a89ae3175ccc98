/*
 * LoginState wrapping a Throwable for input that failed validation;
 * LoginViewModel.onUsernameChanged creates it through either constructor.
 */
package app.login2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import belnora.StringLookup;

public final class ErrorMessage extends LoginState {
    private final Throwable throwable;

    public ErrorMessage(Throwable throwable) {
        super(null);
        this.throwable = throwable;
    }

    /**
     * Mask form: when bit 0 of i is set, the throwable argument is ignored and an
     * IllegalStateException takes its place. For example, (null, 1, null) gives a non-null
     * throwable.
     */
    public ErrorMessage(Throwable throwable, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? new IllegalStateException(StringLookup.resolveString(13418)) : throwable);
    }

    public final Throwable getThrowable() {
        return throwable;
    }
}
