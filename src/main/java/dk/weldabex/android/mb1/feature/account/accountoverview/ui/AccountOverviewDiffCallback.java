/*
 * A DiffUtil item callback that tells the account overview adapter whether two items are the same
 * entry, whether their contents match, and what partial-update payload to send. isSameItem matches
 * headers by group id and accounts by account id. hasSameContent compares the fields each item
 * shows. diffPayload sends a changed header itself, and for an account a ChangePayload saying
 * whether the account data, the expanded flag or both changed. The overridden framework methods
 * only delegate to these public methods.
 */
package dk.weldabex.android.mb1.feature.account.accountoverview.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DiffUtil;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;

import belnora.StringLookup;

public final class AccountOverviewDiffCallback extends DiffUtil.ItemCallback<AccountOverviewItem> {
    /**
     * The callback keeps no state, so one shared instance serves every adapter. The constructor is
     * private.
     */
    public static final AccountOverviewDiffCallback INSTANCE = new AccountOverviewDiffCallback();

    private AccountOverviewDiffCallback() {
    }

    /**
     * DiffUtil calls this only for the same account whose contents differ, so the account or the
     * expanded flag has changed. If both changed, the result is AccountStatePayload. If only the
     * flag changed, it is StatePayload. Otherwise it is AccountChangePayload. For example,
     * expanded going from false to true with an equal account yields StatePayload(true).
     */
    private Object createPayload(AccountOverviewItem.AccountItem oldItem, AccountOverviewItem.AccountItem newItem) {
        boolean expandedChanged = oldItem.isExpanded() != newItem.isExpanded();
        if (!Intrinsics.areEqual(oldItem.getAccount(), newItem.getAccount()) && expandedChanged) {
            return new ChangePayload.AccountStatePayload(newItem.isExpanded(), newItem.getAccount());
        }
        if (expandedChanged) {
            return new ChangePayload.StatePayload(newItem.isExpanded());
        }
        return new ChangePayload.AccountChangePayload(newItem.getAccount());
    }

    @Override
    public boolean areItemsTheSame(AccountOverviewItem oldItem, AccountOverviewItem newItem) {
        return isSameItem(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(AccountOverviewItem oldItem, AccountOverviewItem newItem) {
        return hasSameContent(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(AccountOverviewItem oldItem, AccountOverviewItem newItem) {
        return diffPayload(oldItem, newItem);
    }

    /**
     * Two headers are equal when their group names and states match. Two accounts are equal when
     * their account values are equal and their expanded flags match. Two footers, or two floating
     * action button spacers, always count as equal. Any other pair falls back to equals.
     */
    public boolean hasSameContent(AccountOverviewItem oldItem, AccountOverviewItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, StringLookup.resolveString(7304));
        Intrinsics.checkNotNullParameter(newItem, StringLookup.resolveString(7305));
        if (oldItem instanceof AccountOverviewItem.Header && newItem instanceof AccountOverviewItem.Header) {
            return Intrinsics.areEqual(
                    ((AccountOverviewItem.Header) oldItem).getGroupName(),
                        ((AccountOverviewItem.Header) newItem).getGroupName()
                    ) &&
                ((AccountOverviewItem.Header) oldItem).getState() ==  ((AccountOverviewItem.Header) newItem).getState();
        }

        if (oldItem instanceof AccountOverviewItem.AccountItem && newItem instanceof AccountOverviewItem.AccountItem) {
            return Intrinsics.areEqual(
                    ((AccountOverviewItem.AccountItem) oldItem).getAccount(),
                        ((AccountOverviewItem.AccountItem) newItem).getAccount()
                    ) &&
                ((AccountOverviewItem.AccountItem) oldItem).isExpanded() == ((AccountOverviewItem.AccountItem) newItem).isExpanded();
        }

        if (oldItem instanceof AccountOverviewItem.FooterItem && newItem instanceof AccountOverviewItem.FooterItem) {
            return true;
        }

        if (oldItem instanceof AccountOverviewItem.FloatingActionButtonSpaceItem &&
            newItem instanceof AccountOverviewItem.FloatingActionButtonSpaceItem) {
            return true;
        }

        return Intrinsics.areEqual(oldItem, newItem);
    }

    /**
     * Two footers, or two floating action button spacers, always count as the same item. Any other
     * pair returns false, including two SpaceItem values and items of different kinds.
     */
    public boolean isSameItem(AccountOverviewItem oldItem, AccountOverviewItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, StringLookup.resolveString(7306));
        Intrinsics.checkNotNullParameter(newItem, StringLookup.resolveString(7307));
        if (oldItem instanceof AccountOverviewItem.Header && newItem instanceof AccountOverviewItem.Header) {
            return Intrinsics.areEqual(
                    ((AccountOverviewItem.Header) oldItem).getGroupId(),
                ((AccountOverviewItem.Header) newItem).getGroupId()
            );
        }
        if (oldItem instanceof AccountOverviewItem.AccountItem && newItem instanceof AccountOverviewItem.AccountItem) {
            // Relies on both accounts being non-null, because getAccountId is called on each
            // without a check.
            return Intrinsics.areEqual(
                ((AccountOverviewItem.AccountItem) oldItem).getAccount().getAccountId(),
                ((AccountOverviewItem.AccountItem) newItem).getAccount().getAccountId()
            );
        }
        if (oldItem instanceof AccountOverviewItem.FooterItem && newItem instanceof AccountOverviewItem.FooterItem) {
            return true;
        }
        if (oldItem instanceof AccountOverviewItem.FloatingActionButtonSpaceItem &&
            newItem instanceof AccountOverviewItem.FloatingActionButtonSpaceItem
        ) {
            return true;
        }
        return false;
    }

    /**
     * A changed header is sent as the new Header itself, and an account goes through
     * createPayload. Every other pair gets the framework default.
     */
    public Object diffPayload(AccountOverviewItem oldItem, AccountOverviewItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, StringLookup.resolveString(7308));
        Intrinsics.checkNotNullParameter(newItem, StringLookup.resolveString(7309));
        if (oldItem instanceof AccountOverviewItem.Header && newItem instanceof AccountOverviewItem.Header) {
            return newItem;
        }
        if (oldItem instanceof AccountOverviewItem.AccountItem && newItem instanceof AccountOverviewItem.AccountItem) {
            return createPayload((AccountOverviewItem.AccountItem) oldItem, (AccountOverviewItem.AccountItem) newItem);
        }
        return super.getChangePayload(oldItem, newItem);
    }

    /**
     * The payload types sent to account rows. Each is a value class with equals and hashCode based
     * on its fields, so equal changes compare equal.
     */
    public interface ChangePayload {
        final class AccountStatePayload implements ChangePayload {
            private final MobileBankAccount account;
            private final boolean state;

            /**
             * The arguments come in the order (state, account). A null account throws.
             */
            public AccountStatePayload(boolean state, MobileBankAccount account) {
                Intrinsics.checkNotNullParameter(account, StringLookup.resolveString(23788));
                this.state = state;
                this.account = account;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof AccountStatePayload)) {
                    return false;
                }
                AccountStatePayload that = (AccountStatePayload) other;
                if (this.state != that.state) {
                    return false;
                }
                if (Intrinsics.areEqual(this.account, that.account)) {
                    return true;
                }
                return false;
            }

            public int hashCode() {
                // For example, with state true Boolean.hashCode gives 1231, so the result is 1231
                // * 31 + h = 38161 + h, where h is the account's hash.
                return Boolean.hashCode(this.state) * 31 + this.account.hashCode();
            }

            public String toString() {
                return StringLookup.resolveString(23789) + this.state + StringLookup.resolveString(23790) + this.account + StringLookup.resolveString(23791);
            }
        }

        /**
         * Carries only the new account, for a change with an unchanged expanded flag.
         */
        final class AccountChangePayload implements ChangePayload {
            private final MobileBankAccount account;

            public AccountChangePayload(MobileBankAccount account) {
                Intrinsics.checkNotNullParameter(account, StringLookup.resolveString(24226));
                this.account = account;
            }

            public final MobileBankAccount getAccount() {
                return this.account;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof AccountChangePayload)) {
                    return false;
                }
                AccountChangePayload that = (AccountChangePayload) other;
                if (Intrinsics.areEqual(this.account, that.account)) {
                    return true;
                }
                return false;
            }

            public int hashCode() {
                return this.account.hashCode();
            }

            public String toString() {
                return StringLookup.resolveString(24227) + this.account + StringLookup.resolveString(24228);
            }
        }

        /**
         * Carries only the new expanded flag, for an unchanged account.
         */
        final class StatePayload implements ChangePayload {
            private final boolean state;

            public StatePayload(boolean state) {
                this.state = state;
            }

            public final boolean getState() {
                return this.state;
            }

            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof StatePayload)) {
                    return false;
                }
                StatePayload that = (StatePayload) other;
                if (this.state == that.state) {
                    return true;
                }
                return false;
            }

            public int hashCode() {
                return Boolean.hashCode(this.state);
            }

            public String toString() {
                return StringLookup.resolveString(23809) + this.state + StringLookup.resolveString(23810);
            }
        }
    }
}
