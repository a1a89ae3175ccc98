/*
 * Holds the account-list screen state and moves it between IdleState, LoadedState and ErrorState.
 * Given a payment type, the constructor starts a load: the service call runs on the io scheduler
 * and its results are observed on the main scheduler. Subscribing resets the state to idle,
 * success gives a LoadedState of the source accounts, and failure gives an ErrorState. Without a
 * payment type, a supplied list is wrapped straight into LoadedState; with neither argument, the
 * state stays idle. Every change goes through StateHolder.applyUpdate, and the subscription is
 * handed to bindDisposable.
 */
package app.account;

import kotlin.jvm.functions.Function1;

import app.notice.StateHolder;
import app.rx.MainThreadSchedulers;
import kotlin.jvm.internal.Intrinsics;

import feature.transfer.PaymentTransferService;

import io.reactivex.rxjava3.functions.Consumer;

import dk.weldabex.android.mb1.feature.payment.transfer.model.AccountsForPayments;
import dk.weldabex.android.mb1.feature.payment.transfer.model.PaymentType;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import io.reactivex.rxjava3.schedulers.Schedulers;

import belnora.StringLookup;

public final class AccountsPresenter extends StateHolder {
    private final PaymentTransferService repository;

    /**
     * When both are given, paymentType wins and arrayList is ignored.
     */
    public AccountsPresenter(PaymentTransferService repository, PaymentType paymentType, ArrayList arrayList) {
        super(IdleState.IDLE);
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(18384));
        this.repository = repository;
        if (paymentType != null) {
            loadAccounts(paymentType);
        } else if (arrayList != null) {
            applyUpdate(state -> wrapList(arrayList, (State) state));
        }
    }

    /**
     * Ignores the previous state; the new state depends only on the list.
     */
    private static final State wrapList(ArrayList accounts, State state) {
        return new LoadedState(accounts);
    }

    /**
     * The anonymous consumers below route every state change through this method, which calls
     * applyUpdate on the given presenter.
     */
    public static final void forwardTo(AccountsPresenter presenter, Function1 callback) {
        presenter.applyUpdate(callback);
    }

    private final void loadAccounts(PaymentType paymentType) {
        // subscribeOn moves the service call onto the io pool, and observeOn delivers the success
        // and error callbacks on the main scheduler.
        Disposable disposable = repository.getPaymentTypeDetails(paymentType)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.getMainScheduler())
                .doOnSubscribe(new Consumer() {
                    // Returns the idle singleton whatever the prior state was, so a reload drops
                    // any earlier list or error before the new result arrives.
                    private static final State toIdle(State idle) {
                        return IdleState.IDLE;
                    }

                    @Override
                    public void accept(Object object) {
                        handleLoading((Disposable) object);
                    }

                    // Runs when the subscription starts, before any result. Because it sits after
                    // observeOn, it runs on the thread that subscribed, which here is the
                    // constructor's thread.
                    public final void handleLoading(Disposable disposable) {
                        Intrinsics.checkNotNullParameter(disposable, StringLookup.resolveString(10833));
                        forwardTo(AccountsPresenter.this, (Function1) (state) -> toIdle((State) state));
                    }
                })
                .subscribe(new Consumer() {
                    // Keeps only getAccountsFrom() of the response as the loaded list.
                    private static final State toLoaded(AccountsForPayments payments, State idle) {
                        return new LoadedState(payments.getAccountsFrom());
                    }

                    @Override
                    public void accept(Object object) {
                        handleLoaded((AccountsForPayments) object);
                    }

                    public final void handleLoaded(AccountsForPayments payments) {
                        Intrinsics.checkNotNullParameter(payments, StringLookup.resolveString(10778));
                        forwardTo(AccountsPresenter.this, (Function1) (state) -> toLoaded(payments, (State) state));
                    }
                }, new Consumer() {
                    // The captured throwable is checked for null before wrapping, and ErrorState's
                    // constructor rejects null as well.
                    private static final State toError(Throwable t, State idle) {
                        Intrinsics.checkNotNull(t);
                        return new ErrorState(t);
                    }

                    @Override
                    public void accept(Object object) {
                        handleError((Throwable) object);
                    }

                    public final void handleError(Throwable t) {
                        Intrinsics.checkNotNullParameter(t, StringLookup.resolveString(10787));
                        forwardTo(AccountsPresenter.this, (Function1) (state) -> toError(t, (State) state));
                    }
                });
        // The subscription is kept through bindDisposable rather than dropped, so it stays
        // reachable for disposal.
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(18385));
        bindDisposable(disposable);
    }
}
