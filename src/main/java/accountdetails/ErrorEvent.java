package accountdetails;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

/**
 * Event that carries the throwable from a failed details load. The view model posts it just before
 * switching to EmptyState, and the error must be non-null.
 */
public final class ErrorEvent extends DetailsEvent {

    private final Throwable error;

    public ErrorEvent(Throwable error) {
        super(null);
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(16146));
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }
}
