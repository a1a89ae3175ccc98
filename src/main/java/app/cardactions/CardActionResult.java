/*
 * Carries one GenericCardActionResponse as a card action event, readable through getResponse.
 * Equality and hashing come from the response alone, so events with equal responses are
 * interchangeable in comparisons and as map keys.
 */
package app.cardactions;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GenericCardActionResponse;

import belnora.StringLookup;

public final class CardActionResult extends CardActionEvent {
    private final GenericCardActionResponse response;

    public CardActionResult(GenericCardActionResponse response) {
        super(null);
        // Null is rejected here, so getResponse never returns null and hashCode can call the
        // response directly.
        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(11111));
        this.response = response;
    }

    public final GenericCardActionResponse getResponse() {
        return this.response;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardActionResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, ((CardActionResult) other).response)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.response.hashCode();
    }

    public String toString() {
        return StringLookup.resolveString(11112) + this.response + StringLookup.resolveString(11113);
    }
}
