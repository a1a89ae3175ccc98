/*
 * WalletState carrying the Intent from the provisioner, which WalletViewModel publishes when
 * openWallet is called.
 */
package app.wallet.ui;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class OpenWallet extends WalletState {
    private final Intent intent;

    public final Intent getIntent() {
        return this.intent;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenWallet)) {
            return false;
        } else {
            OpenWallet otherWallet = (OpenWallet)other;
            // Equality and hashing depend only on the intent, so two states match exactly when
            // Intent.equals says their intents do.
            return Intrinsics.areEqual(this.intent, otherWallet.intent);
        }
    }

    public int hashCode() {
        return this.intent.hashCode();
    }

    public String toString() {
        Intent intent = this.intent;
        return StringLookup.resolveString(15017) + intent + StringLookup.resolveString(15018);
    }

    public OpenWallet(Intent intent) {
        // Passes null for the marker parameter, as every WalletState subclass here does.
        super(null);
        Intrinsics.checkNotNullParameter(intent, StringLookup.resolveString(15016));
        this.intent = intent;
    }
}
