/*
 * Models the account overview screen as one of three states: `Loading`, `Loaded` with a list of
 * accounts, or `Failed` carrying the error. The screen is always in exactly one of these variants.
 * `Loading` is a single shared instance with no data. `Loaded` and `Failed` are immutable values
 * whose equality, hash and text are built from every field they hold, so two states carrying the
 * same data compare equal.
 */
package dk.weldabex.android.mb1.feature.account.accountoverview.ui;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import belnora.StringLookup;

public interface AccountOverviewState {
    /**
     * Failure state; its only data is the `Throwable` that ended loading.
     */
    public static final class Failed implements AccountOverviewState {
        private final Throwable error;

        public Failed(Throwable error) {
            // Rejects a null error, so `hashCode` and `toString` can use the field directly.
            Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(23097));
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failed)) {
                return false;
            }
            Failed failed = (Failed) other;
            // `Throwable` does not override `equals`, so two `Failed` states are equal only when
            // they hold the very same exception object.
            if (!Intrinsics.areEqual(this.error, failed.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            Throwable th = this.error;
            return StringLookup.resolveString(23098) + th + StringLookup.resolveString(23099);
        }
    }

    /**
     * Success state: the account list plus two flags and a `long` timestamp.
     */
    public static final class Loaded implements AccountOverviewState {
        private final List accounts;
        private final boolean offline;
        private final boolean refreshing;
        /**
         * Part of equality, so two loads with identical accounts and flags but different
         * timestamps are not equal.
         */
        private final long timestamp;

        public Loaded(boolean refreshing, List accounts, boolean offline, long timestamp) {
            Intrinsics.checkNotNullParameter(accounts, StringLookup.resolveString(23057));
            this.refreshing = refreshing;
            this.accounts = accounts;
            this.offline = offline;
            this.timestamp = timestamp;
        }

        /**
         * Exposes the raw list under the element type `AccountOverviewItem`; elements are not
         * checked on the way in.
         */
        @SuppressWarnings("unchecked") public final List<AccountOverviewItem> getAccounts() {
            return this.accounts;
        }

        public final boolean getOffline() {
            return this.offline;
        }

        public final boolean getRefreshing() {
            return this.refreshing;
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Loaded)) {
                return false;
            }
            Loaded loaded = (Loaded) other;
            if (this.refreshing != loaded.refreshing) {
                return false;
            }
            if (!Intrinsics.areEqual(this.accounts, loaded.accounts)) {
                return false;
            }
            if (this.offline != loaded.offline) {
                return false;
            }
            // Fields are compared in declaration order of the constructor, with the timestamp
            // checked last.
            return this.timestamp == loaded.timestamp;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier chain over the four fields in the same order `equals` checks
            // them: refreshing, accounts, offline, then timestamp.
            return (((((Boolean.hashCode(this.refreshing) * 31) + this.accounts.hashCode()) * 31) + Boolean.hashCode(this.offline)) * 31) + Long.hashCode(this.timestamp);
        }

        @Override
        public String toString() {
            boolean z = this.refreshing;
            List list = this.accounts;
            boolean z2 = this.offline;
            long j = this.timestamp;
            return StringLookup.resolveString(23058) + z + StringLookup.resolveString(23059) + list + StringLookup.resolveString(23060) + z2 + StringLookup.resolveString(23061) + j + StringLookup.resolveString(23062);
        }
    }

    public static final class Loading implements AccountOverviewState {
        /**
         * The only `Loading` value; the private constructor keeps any other from being made.
         */
        public static final Loading INSTANCE = new Loading();

        private Loading() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any `Loading` object equals any other, which matches there being just one instance.
            if (!(other instanceof Loading)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash is consistent with `equals`, because all `Loading` values are equal.
            return -1785328294;
        }

        @Override
        public String toString() {
            // Constant text, as the state carries no fields.
            return StringLookup.resolveString(23090);
        }
    }
}
