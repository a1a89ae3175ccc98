/*
 * Represents a successful card action as an event holding one GenericCardActionResponse. It has
 * the same shape as CardActionResult but is a separate type, so the instanceof check in equals
 * keeps a success from ever equaling a result with the same response.
 */
package app.cardactions;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GenericCardActionResponse;

import belnora.StringLookup;

public final class CardActionSuccess extends CardActionEvent {
    private final GenericCardActionResponse response;

    public CardActionSuccess(GenericCardActionResponse response) {
        super(null);
        // The null check keeps the response non-null for getResponse and hashCode.
        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(10993));
        this.response = response;
    }

    public final GenericCardActionResponse getResponse() {
        return this.response;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardActionSuccess)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, ((CardActionSuccess) other).response)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.response.hashCode();
    }

    public String toString() {
        return StringLookup.resolveString(10994) + this.response + StringLookup.resolveString(10995);
    }
}
