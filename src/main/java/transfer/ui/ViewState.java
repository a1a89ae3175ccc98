/*
 * Closed set of three screen states for the account selection. LoadingState is a single shared
 * instance with no data, LoadedState holds the AccountsForPayments and ErrorState holds the
 * Throwable. Both data-carrying states reject null in their constructors.
 */
package transfer.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments;

import belnora.StringLookup;

public abstract sealed class ViewState {
    private ViewState() {
    }

    /**
     * Produced when loading fails; the error is kept as it was received.
     */
    public static final class ErrorState extends ViewState {
        private final Throwable error;

        public ErrorState(Throwable error) {
            super((DefaultConstructorMarker) null);
            // Throws NullPointerException for a null error, so getError never returns null.
            Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(1251));
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }
    }

    public static final class LoadedState extends ViewState {
        private final AccountsForPayments payments;

        public LoadedState(AccountsForPayments accountsForPayments) {
            super((DefaultConstructorMarker) null);
            // Throws NullPointerException for null accounts, so both getters return a non-null
            // value.
            Intrinsics.checkNotNullParameter(accountsForPayments, StringLookup.resolveString(1258));
            this.payments = accountsForPayments;
        }

        public final AccountsForPayments getPayments() {
            return this.payments;
        }

        /** The loaded accounts under the name the account list reads them by. */
        public final AccountsForPayments getValue() {
            return this.payments;
        }
    }

    public static final class LoadingState extends ViewState {
        /**
         * One shared instance, because the state carries no data.
         */
        public static final LoadingState INSTANCE = new LoadingState();

        private LoadingState() {
            super((DefaultConstructorMarker) null);
        }
    }

    /**
     * Only forwards to the private constructor; subclasses reach it by passing null as the marker.
     */
    public ViewState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
