/*
 * Loads the accounts usable for transfers as soon as the view model is built, and publishes the
 * progress as a ViewState. loadAccounts first moves the state to LoadingState, then subscribes to
 * getPaymentTypeDetails(PaymentType.TRANSFER). A success replaces the state with LoadedState and a
 * failure replaces it with ErrorState, each through applyUpdate. The subscription is handed to
 * addDisposable.
 */
package transfer.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.notice.StateHolder;

import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType;

import app.core.RxExtensions;

import io.reactivex.rxjava3.disposables.Disposable;

import feature.transfer.PaymentTransferService;

import belnora.StringLookup;

public final class AccountSelectViewModel extends StateHolder<ViewState> {
    private final PaymentTransferService accounts;

    public AccountSelectViewModel(PaymentTransferService paymentTransferService) {
        Intrinsics.checkNotNullParameter(paymentTransferService, StringLookup.resolveString(21739));
        // The service must be stored before loadAccounts runs, because loadAccounts reads
        // this.accounts.
        this.accounts = paymentTransferService;
        loadAccounts();
    }

    /**
     * Ignores the state passed in and always yields the LoadingState singleton, so an earlier
     * loaded or error state is dropped.
     */
    private static final ViewState toIdleState(ViewState viewState) {
        return ViewState.LoadingState.INSTANCE;
    }

    private final void loadAccounts() {
        // The loading state is set before subscribing; a source that emits during subscribe
        // therefore has its result applied after the loading state rather than overwritten by it.
        applyUpdate((Function1) viewState -> toIdleState((ViewState) viewState));
        // Results and errors are delivered on the Android main thread, so every applyUpdate call
        // below runs there.
        Disposable disposable = RxExtensions.observeOnMain(this.accounts.getPaymentTypeDetails(PaymentType.TRANSFER)).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.rxjava3.functions.Consumer() {
            private ViewState toLoadedState(AccountsForPayments accountsForPayments, ViewState viewState) {
                // Throws if the emitted value is null, so LoadedState never receives null.
                Intrinsics.checkNotNull(accountsForPayments);
                return new ViewState.LoadedState(accountsForPayments);
            }

            @Override
            public void accept(Object payments) {
                // RxJava passes an untyped value here; it is cast to AccountsForPayments before
                // handling.
                onPaymentsLoaded((AccountsForPayments) payments);
            }

            public final void onPaymentsLoaded(AccountsForPayments accountsForPayments) {
                Intrinsics.checkNotNullParameter(accountsForPayments, StringLookup.resolveString(23189));
                // The update function discards the previous state and replaces it with a
                // LoadedState holding these accounts.
                AccountSelectViewModel.this.applyUpdate((Function1) viewState -> toLoadedState(accountsForPayments, (ViewState) viewState));
            }
        }, new io.reactivex.rxjava3.functions.Consumer() {
            private ViewState toErrorState(Throwable error, ViewState viewState) {
                Intrinsics.checkNotNull(error);
                return new ViewState.ErrorState(error);
            }

            @Override
            public void accept(Object error) {
                onError((Throwable) error);
            }

            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(23195));
                // Any failure, whatever its type, ends as an ErrorState carrying the original
                // Throwable.
                AccountSelectViewModel.this.applyUpdate((Function1) viewState -> toErrorState(error, (ViewState) viewState));
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(21740));
        // Passing the subscription to addDisposable leaves its disposal to StateHolder.
        addDisposable(disposable);
    }
}
