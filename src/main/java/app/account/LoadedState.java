/*
 * State carrying the loaded accounts. The constructor rejects a null list but accepts an empty
 * one, and keeps the list as given.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import belnora.StringLookup;

public final class LoadedState extends State {
    private final List accounts;

    public LoadedState(List accounts) {
        super(null);
        Intrinsics.checkNotNullParameter(accounts, StringLookup.resolveString(18509));
        this.accounts = accounts;
    }

    public final List getAccounts() {
        return this.accounts;
    }
}
