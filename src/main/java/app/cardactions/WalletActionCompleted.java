/*
 * Wraps the WalletActionResponse from a successful addCardToWallet call in the card details view
 * model, as an event for its events LiveData. The response must be non-null and never changes.
 * Equality, hash code and text come from the response alone, so two events with equal responses
 * compare equal.
 */
package app.cardactions;

import belnora.StringLookup;

import dk.weldabex.android.mb1.feature.card.wallet.model.WalletActionResponse;

import kotlin.jvm.internal.Intrinsics;

public final class WalletActionCompleted extends CardActionEvent {
    private final WalletActionResponse response;

    public WalletActionCompleted(WalletActionResponse response) {
        // The null marker only picks CardActionEvent's public constructor, which ignores it.
        super(null);
        Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(10655));
        this.response = response;
    }

    public final WalletActionResponse getResponse() {
        return this.response;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WalletActionCompleted)) {
            return false;
        }
        WalletActionCompleted walletActionCompleted = (WalletActionCompleted) object;
        if (!Intrinsics.areEqual(this.response, walletActionCompleted.response)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This cannot meet a null, since the constructor rejects one. It agrees with equals.
        return this.response.hashCode();
    }

    @Override
    public String toString() {
        WalletActionResponse walletActionResponse = this.response;
        // The text is a looked-up prefix, then the response's toString, then a looked-up suffix.
        return StringLookup.resolveString(10656) + walletActionResponse + StringLookup.resolveString(10657);
    }
}
