/*
 * Immutable value pairing a visibility flag with a list of items, with value-based equality,
 * hashing and a text form. `copy` builds a new instance from both arguments. `copy$default` first
 * takes each field from the current instance when its bit is set in the mask, then delegates to
 * `copy`.
 */
package dk.weldabex.android.mb1.feature.account.accountoverview.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import belnora.StringLookup;

final class AccountListState {
    /**
     * Stored exactly as passed to the constructor; the class itself never modifies or wraps the
     * list.
     */
    private final List items;
    private final boolean visible;

    public AccountListState(boolean visible, List items) {
        // A null list fails here with an exception, so every instance holds a non-null list and
        // `hashCode` can call `items.hashCode()` without a check.
        Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(9397));
        this.visible = visible;
        this.items = items;
    }

    // Each set bit in the mask keeps the current instance's value for that argument.
    public static AccountListState copy$default(AccountListState accountListState, boolean z, List list, int i, Object obj) {
        if ((i & 1) != 0) {
            z = accountListState.visible;
        }
        // With mask 2 the caller's flag is used and the list is reused: `copy$default(s, true,
        // null, 2, null)` gives `visible == true` and the same list as `s`.
        if ((i & 2) != 0) {
            list = accountListState.items;
        }
        return accountListState.copy(z, list);
    }

    public final AccountListState copy(boolean visible, List items) {
        Intrinsics.checkNotNullParameter(items, StringLookup.resolveString(9398));
        return new AccountListState(visible, items);
    }

    public final List<String> getItems() {
        return this.items;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountListState)) {
            return false;
        }
        AccountListState accountListState = (AccountListState) other;
        if (this.visible != accountListState.visible) {
            return false;
        }
        // Lists compare element by element in order, so two states with equal items in a different
        // order are unequal.
        if (!Intrinsics.areEqual(this.items, accountListState.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields `equals` compares, so equal states hash equally: the flag's
        // hash times 31, plus the list's hash.
        return (Boolean.hashCode(this.visible) * 31) + this.items.hashCode();
    }

    @Override
    public String toString() {
        boolean z = this.visible;
        List list = this.items;
        // Places the flag before the list, with text looked up by number before, between and after
        // them.
        return StringLookup.resolveString(9399) + z + StringLookup.resolveString(9400) + list + StringLookup.resolveString(9401);
    }
}
