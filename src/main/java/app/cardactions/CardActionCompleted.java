/*
 * Wraps the GenericCardActionResponse from a successful unblockCard call in the card details view
 * model, as an event for its events LiveData. The response is fixed at construction and must be
 * non-null. Equality, hash code and text all come from the response alone, so two events holding
 * equal responses compare equal.
 */
package app.cardactions;

import belnora.StringLookup;

import dk.weldabex.android.mb1.feature.card.carddetails.model.GenericCardActionResponse;

import kotlin.jvm.internal.Intrinsics;

public final class CardActionCompleted extends CardActionEvent {
    private final GenericCardActionResponse response;

    public CardActionCompleted(GenericCardActionResponse response) {
        // The null marker only selects CardActionEvent's public constructor, which ignores it.
        super(null);
        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(10626));
        this.response = response;
    }

    public final GenericCardActionResponse getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CardActionCompleted)) {
            return false;
        }
        CardActionCompleted cardActionCompleted = (CardActionCompleted) object;
        if (!Intrinsics.areEqual(this.response, cardActionCompleted.response)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This cannot hit a null, because the constructor rejects a null response. It stays
        // consistent with equals.
        return this.response.hashCode();
    }

    @Override
    public String toString() {
        GenericCardActionResponse genericCardActionResponse = this.response;
        return StringLookup.resolveString(10627) + genericCardActionResponse + StringLookup.resolveString(10628);
    }
}
