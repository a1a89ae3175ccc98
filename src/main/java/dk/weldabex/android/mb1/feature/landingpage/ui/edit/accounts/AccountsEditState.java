/*
 * Models the account-editing screen's state as three nested subtypes: Idle before any data, Loaded
 * holding the row list plus a loading flag, and Failed holding the error. Each subtype defines
 * value equality, hashCode and toString over its contents. The public constructor taking a
 * DefaultConstructorMarker simply delegates to the private no-argument one.
 */
package dk.weldabex.android.mb1.feature.landingpage.ui.edit.accounts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import belnora.StringLookup;

public abstract class AccountsEditState {

    public static final class Failed extends AccountsEditState {

        private final Throwable error;

        /**
         * checkNotNullParameter throws before the field is assigned, so a Failed never holds a
         * null error.
         */
        public Failed(Throwable th) {
            super(null);
            Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(1461));
            this.error = th;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Failed)) {
                return false;
            }
            // Throwable does not override equals, so two Failed states are equal only when they
            // wrap the same exception object.
            return Intrinsics.areEqual(this.error, ((Failed) other).error);
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            Throwable th = this.error;
            return StringLookup.resolveString(1462) + th + StringLookup.resolveString(1463);
        }
    }

    public static final class Idle extends AccountsEditState {

        /**
         * Single shared instance; the constructor is private, so Idle.INSTANCE is the only way to
         * obtain one.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof Idle;
        }

        @Override
        public int hashCode() {
            // A fixed value keeps hashCode consistent with equals, since every Idle compares
            // equal.
            return -1535910651;
        }

        @Override
        public String toString() {
            return StringLookup.resolveString(1480);
        }
    }

    public static final class Loaded extends AccountsEditState {

        /**
         * Flat list of row items in display order, as produced by the view model's row builder.
         */
        private final List accounts;

        private final boolean loading;

        public Loaded(boolean loading, List list) {
            super(null);
            Intrinsics.checkNotNullParameter(list, StringLookup.resolveString(1453));
            this.loading = loading;
            this.accounts = list;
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
            return this.loading == loaded.loading && Intrinsics.areEqual(this.accounts, loaded.accounts);
        }

        public final List<Object> getAccounts() {
            return this.accounts;
        }

        public final boolean getLoading() {
            return this.loading;
        }

        @Override
        public int hashCode() {
            // Standard 31-based combination; for example loading true gives Boolean.hashCode(true)
            // = 1231, so the result is 1231 * 31 + accounts.hashCode().
            return (Boolean.hashCode(this.loading) * 31) + this.accounts.hashCode();
        }

        @Override
        public String toString() {
            boolean isLoading = this.loading;
            List list = this.accounts;
            return StringLookup.resolveString(1454) + isLoading + StringLookup.resolveString(1455) + list + StringLookup.resolveString(1456);
        }
    }

    /**
     * Delegates to the private constructor; the marker argument is ignored and passed as null by
     * every subtype.
     */
    public AccountsEditState(DefaultConstructorMarker marker) {
        this();
    }

    private AccountsEditState() {
    }
}
