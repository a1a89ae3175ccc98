/*
 * Wraps one SetAutoUpdateResponse as a card action event whose identity is that response: equals
 * and hashCode both delegate to it, so two states carrying equal responses compare equal.
 */
package app.cardactions;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.card.carddetails.model.SetAutoUpdateResponse;

import belnora.StringLookup;

public final class AutoUpdateState extends CardActionEvent {
    private final SetAutoUpdateResponse response;

    public AutoUpdateState(SetAutoUpdateResponse response) {
        super(null);
        // A null response is rejected here, which hashCode relies on, since it calls
        // response.hashCode() without a check.
        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(11136));
        this.response = response;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutoUpdateState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.response, ((AutoUpdateState) other).response)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.response.hashCode();
    }

    public String toString() {
        return StringLookup.resolveString(11137) + this.response + StringLookup.resolveString(11138);
    }
}
