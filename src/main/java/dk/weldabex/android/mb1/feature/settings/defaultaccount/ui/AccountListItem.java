/*
 * Defines the row kinds of the account list that AccountsAdapter renders: a header with a key and
 * text, an account row with a selected flag, and data-free footer and spacer rows. Footer and
 * spacer are singletons compared by type. Header and account rows are value classes whose equals
 * and hashCode use every field, and AccountDiffCallback's fallback and the list equality in
 * AccountsState.Loaded depend on this.
 */
package dk.weldabex.android.mb1.feature.settings.defaultaccount.ui;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.common.model.MobileBankAccount;

import belnora.StringLookup;

public interface AccountListItem {
    final class FooterItem implements AccountListItem {
        /**
         * The private constructor makes INSTANCE the sole footer, and the adapter identifies
         * footers by equals against it.
         */
        public static final AccountListItem.FooterItem INSTANCE = new AccountListItem.FooterItem();

        private FooterItem() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AccountListItem.FooterItem)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return 771129423;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(23140);
        }
    }

    final class SpaceItem implements AccountListItem {
        /**
         * Follows the same pattern as FooterItem: one shared spacer row, compared by type.
         */
        public static final AccountListItem.SpaceItem INSTANCE = new AccountListItem.SpaceItem();

        private SpaceItem() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AccountListItem.SpaceItem)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return 36896722;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(23063);
        }
    }

    final class HeaderItem2 implements AccountListItem {
        /**
         * key identifies the header across list updates, while text is what the row shows and
         * announces.
         */
        private final String key;
        private final String text;

        /**
         * Both strings must be non-null, and a null one throws at construction.
         */
        public HeaderItem2(String key, String text) {
            Intrinsics.checkNotNullParameter(key, StringLookup.resolveString(23078));
            Intrinsics.checkNotNullParameter(text, StringLookup.resolveString(23079));

            this.key = key;
            this.text = text;
        }

        public final String getKey() {
            return key;
        }

        public final String getText() {
            return text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AccountListItem.HeaderItem2)) return false;

            AccountListItem.HeaderItem2 other = (AccountListItem.HeaderItem2) obj;
            if (!Intrinsics.areEqual(this.key, other.key)) return false;
            if (!Intrinsics.areEqual(this.text, other.text)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the standard 31-multiplier combination: with a key hash of 2 and a text hash of
            // 5, the result is 2*31+5 = 67.
            return this.key.hashCode() * 31 + this.text.hashCode();
        }

        @Override
        public String toString() {
            String key = this.key;
            String text = this.text;
            return StringLookup.resolveString(23080) + key + StringLookup.resolveString(23081) + text + StringLookup.resolveString(23082);
        }
    }

    final class AccountItem implements AccountListItem {
        private final MobileBankAccount account;
        /**
         * selected is passed with the account to the radio row's bind and is part of both equality
         * and diff content.
         */
        private final boolean selected;

        public AccountItem(MobileBankAccount account, boolean selected) {
            Intrinsics.checkNotNullParameter(account, StringLookup.resolveString(23179));

            this.account = account;
            this.selected = selected;
        }

        public final MobileBankAccount getAccount() {
            return account;
        }

        public final boolean getSelected() {
            return selected;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof AccountListItem.AccountItem)) return false;

            AccountListItem.AccountItem other = (AccountListItem.AccountItem) obj;
            // Account equality depends on MobileBankAccount.equals, which decides when the diff
            // treats the row's data as unchanged.
            if (!Intrinsics.areEqual(this.account, other.account)) return false;
            if (this.selected != other.selected) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so rows differing only in
            // selection get hashes 6 apart.
            return this.account.hashCode() * 31 + Boolean.hashCode(this.selected);
        }

        @Override
        public String toString() {
            MobileBankAccount account = this.account;
            boolean selected = this.selected;

            return StringLookup.resolveString(23180) + account + StringLookup.resolveString(23181) + selected + StringLookup.resolveString(23182);
        }
    }
}
