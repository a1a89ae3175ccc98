/*
 * Transfer state describing a failure. It carries an optional validation error and an optional
 * cause, and either may be null.
 */
package app.payment.state;

import dk.weldabex.android.mb1.feature.payment.transfer.ui.ValidationError;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorState extends TransferState {

    private final Throwable cause;
    private final ValidationError validationError;

    public ErrorState(ValidationError validationError, Throwable throwable) {
        super(null);
        this.validationError = validationError;
        this.cause = throwable;
    }

    /**
     * Kotlin default-argument constructor whose marker is ignored. Bit 1 of i replaces
     * validationError with null and bit 2 replaces throwable. For example, i = 3 gives
     * ErrorState(null, null) whatever was passed.
     */
    public ErrorState(ValidationError validationError, Throwable throwable, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : validationError, (i & 2) != 0 ? null : throwable);
    }

    public final Throwable getCause() {
        return this.cause;
    }

    public final ValidationError getValidationError() {
        return this.validationError;
    }

    /** The failure, under the name the transfer screen reads it by. */
    public final Throwable getThrowable() {
        return getCause();
    }
}
