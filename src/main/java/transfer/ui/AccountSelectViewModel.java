package transfer.ui;

import B9.l_2;

import C9.j_2;

import app.notice.StateHolder;

import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType;

import app.core.RxExtensions;

import io.reactivex.rxjava3.disposables.Disposable;

import feature.transfer.PaymentTransferService;

import belnora.StringLookup;

/**
 * State holder for choosing a transfer account. Loading starts in the constructor, so a new
 * instance first shows LoadingState.
 */
public final class AccountSelectViewModel extends StateHolder {
    private final PaymentTransferService accounts;

    public AccountSelectViewModel(PaymentTransferService paymentTransferService) {
        j_2.e(paymentTransferService, StringLookup.resolveString(21739));
        this.accounts = paymentTransferService;
        loadAccounts();
    }

    /**
     * Ignores the current state, so each load resets the screen to LoadingState, even from
     * LoadedState or ErrorState.
     */
    private static final ViewState toIdleState(ViewState viewState) {
        return ViewState.LoadingState.INSTANCE;
    }

    private final void loadAccounts() {
        applyUpdate((l_2) viewState -> toIdleState((ViewState) viewState));
        // Requests TRANSFER payment types. Success replaces the state with LoadedState and failure
        // with ErrorState. Neither handler reads the previous state.
        Disposable disposable = RxExtensions.observeOnMain(this.accounts.getPaymentTypeDetails(PaymentType.TRANSFER)).y(S8.b_2.d()).H(new W8.f_2() {
            private ViewState toLoadedState(AccountsForPayments accountsForPayments, ViewState viewState) {
                j_2.b(accountsForPayments);
                return new ViewState.LoadedState(accountsForPayments);
            }

            @Override
            public void accept(Object payments) {
                onPaymentsLoaded((AccountsForPayments) payments);
            }

            public final void onPaymentsLoaded(AccountsForPayments accountsForPayments) {
                j_2.e(accountsForPayments, StringLookup.resolveString(23189));
                AccountSelectViewModel.this.applyUpdate((l_2) viewState -> toLoadedState(accountsForPayments, (ViewState) viewState));
            }
        }, new W8.f_2() {
            private ViewState toErrorState(Throwable error, ViewState viewState) {
                j_2.b(error);
                return new ViewState.ErrorState(error);
            }

            @Override
            public void accept(Object error) {
                onError((Throwable) error);
            }

            public final void onError(Throwable error) {
                j_2.e(error, StringLookup.resolveString(23195));
                AccountSelectViewModel.this.applyUpdate((l_2) viewState -> toErrorState(error, (ViewState) viewState));
            }
        });
        j_2.d(disposable, StringLookup.resolveString(21740));
        // The subscription is handed to the holder rather than dropped, so it is tied to the
        // holder's subscriptions.
        addDisposable(disposable);
    }
}
