/*
 * Wraps a failure as a card action event, keeping the Throwable non-null and exposing it through
 * getError.
 */
package app.cardactions;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class CardErrorState extends CardActionEvent {
    private final Throwable error;

    public CardErrorState(Throwable error) {
        super(null);
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(8814));
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardErrorState)) {
            return false;
        }
        // Throwable inherits identity-based equals, so unless the exception's class overrides it,
        // two states match only when they hold the same exception instance.
        if (!Intrinsics.areEqual(this.error, ((CardErrorState) other).error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return StringLookup.resolveString(8815) + this.error + StringLookup.resolveString(8816);
    }
}
