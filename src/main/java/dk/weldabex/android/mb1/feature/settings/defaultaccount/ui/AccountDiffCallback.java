/*
 * Tells DiffUtil how to compare two lists of AccountListItem. hasSameId decides whether two
 * entries are the same row, and hasSameContent decides whether that row must be redrawn. The two
 * overrides cast their arguments and delegate, so any element that is not an AccountListItem
 * throws ClassCastException. A single shared instance is passed to AccountsAdapter.
 */
package dk.weldabex.android.mb1.feature.settings.defaultaccount.ui;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class AccountDiffCallback extends DiffUtil.ItemCallback {
    public static final AccountDiffCallback INSTANCE = new AccountDiffCallback();

    private AccountDiffCallback() {
    }

    public boolean hasSameContent(AccountListItem old, AccountListItem updated) {
        Intrinsics.checkNotNullParameter(old, StringLookup.resolveString(4571));
        Intrinsics.checkNotNullParameter(updated, StringLookup.resolveString(4572));

        boolean same;
        // Headers compare by visible text, and account rows by account equality plus the selected
        // flag. For example, a row whose selected flag goes from true to false keeps its identity
        // but differs in content, so it is rebound.
        if (old instanceof AccountListItem.HeaderItem2 && updated instanceof AccountListItem.HeaderItem2) {
            same = Intrinsics.areEqual(((AccountListItem.HeaderItem2) old).getText(), ((AccountListItem.HeaderItem2) updated).getText());
        } else if (old instanceof AccountListItem.AccountItem && updated instanceof AccountListItem.AccountItem) {
            AccountListItem.AccountItem oldAccount = (AccountListItem.AccountItem) old;
            AccountListItem.AccountItem updatedAccount = (AccountListItem.AccountItem) updated;
            same = Intrinsics.areEqual(oldAccount.getAccount(), updatedAccount.getAccount()) && oldAccount.getSelected() == updatedAccount.getSelected();
        } else if (old instanceof AccountListItem.FooterItem && updated instanceof AccountListItem.FooterItem) {
            // Footers and spacers carry no data, so any two of the same kind have equal content.
            same = true;
        } else if (old instanceof AccountListItem.SpaceItem && updated instanceof AccountListItem.SpaceItem) {
            same = true;
        } else {
            // Mismatched kinds fall back to equals, which returns false for the shown item
            // classes.
            same = Intrinsics.areEqual(old, updated);
        }

        return same;
    }

    public boolean hasSameId(AccountListItem old, AccountListItem updated) {
        Intrinsics.checkNotNullParameter(old, StringLookup.resolveString(4573));
        Intrinsics.checkNotNullParameter(updated, StringLookup.resolveString(4574));

        boolean same;
        if (old instanceof AccountListItem.HeaderItem2 && updated instanceof AccountListItem.HeaderItem2) {
            // Identity uses the header key rather than its text, so a header whose text changes
            // keeps its row. Account rows match on account ID alone.
            same = Intrinsics.areEqual(((AccountListItem.HeaderItem2) old).getKey(), ((AccountListItem.HeaderItem2) updated).getKey());
        } else if (old instanceof AccountListItem.AccountItem && updated instanceof AccountListItem.AccountItem) {
            same = Intrinsics.areEqual(((AccountListItem.AccountItem) old).getAccount().getAccountId(), ((AccountListItem.AccountItem) updated).getAccount().getAccountId());
        } else if (old instanceof AccountListItem.FooterItem && updated instanceof AccountListItem.FooterItem) {
            same = true;
        } else {
            same = old instanceof AccountListItem.SpaceItem && updated instanceof AccountListItem.SpaceItem;
        }

        return same;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return this.hasSameId((AccountListItem) oldItem, (AccountListItem) newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return this.hasSameContent((AccountListItem) oldItem, (AccountListItem) newItem);
    }
}
