/*
 * Transfer state wrapping a FromAccount. The constructor rejects null, so getAccount always
 * returns the account it was given.
 */
package app.payment.state;

import dk.weldabex.android.mb1.feature.payment.common.model.FromAccount;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class FromAccountState extends TransferState {

    private final FromAccount account;

    public FromAccountState(FromAccount fromAccount) {
        super(null);
        Intrinsics.checkNotNullParameter(fromAccount, StringLookup.resolveString(4739));
        this.account = fromAccount;
    }

    public final FromAccount getAccount() {
        return this.account;
    }
}
