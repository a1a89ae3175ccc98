/*
 * Defines the three states of loading the account list: Loading before any result, Loaded carrying
 * the AccountListItem rows to show, and LoadFailed carrying the error. Loading is a singleton
 * compared by type. The other two are value classes that reject a null field and base equals and
 * hashCode on it.
 */
package dk.weldabex.android.mb1.feature.settings.defaultaccount.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import belnora.StringLookup;

public interface AccountsState {
    final class Loading implements AccountsState {
        public static final AccountsState.Loading INSTANCE = new AccountsState.Loading();

        private Loading() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Loading)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            return -901822399;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(26016);
        }
    }

    // Holds the loaded list of accounts.
    final class Loaded implements AccountsState {
        /**
         * Stored as a raw List, which getAccounts presents as List<AccountListItem> without
         * checking element types. A wrong element only fails when it is read and cast.
         */
        private final List accounts;

        public Loaded(List accounts) {
            Intrinsics.checkNotNullParameter(accounts, StringLookup.resolveString(25991));

            this.accounts = accounts;
        }

        public final List<AccountListItem> getAccounts() {
            return accounts;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Loaded)) return false;

            Loaded other = (Loaded) obj;
            // List equality is element by element, so two Loaded states with equal rows in the
            // same order are equal even when the lists are different objects.
            if (!Intrinsics.areEqual(this.accounts, other.accounts)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.accounts.hashCode();
        }

        @Override
        public String toString() {
            List accounts = this.accounts;
            return StringLookup.resolveString(25992) + accounts + StringLookup.resolveString(25993);
        }
    }

    final class LoadFailed implements AccountsState {
        private final Throwable error;

        public LoadFailed(Throwable error) {
            Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(26017));

            this.error = error;
        }

        public final Throwable getError() {
            return error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof LoadFailed)) return false;

            LoadFailed other = (LoadFailed) obj;
            // Throwable keeps Object's identity equals, so LoadFailed values match only when they
            // hold the same exception instance.
            if (!Intrinsics.areEqual(this.error, other.error)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            Throwable error = this.error;
            return StringLookup.resolveString(26018) + error + StringLookup.resolveString(26019);
        }
    }
}
