/*
 * Loads the details of one future payment through TransactionApi and publishes the outcome as a
 * FuturePaymentDetailsState through the update mechanism inherited from StateHolder. A call to
 * loadDetails first moves the state to LoadingState, then subscribes to fetchTransactionDetail,
 * and the result or error replaces the state with SuccessState or ErrorState. Each update function
 * ignores the previous state it receives.
 */
package dk.weldabex.android.mb1.feature.transaction.details.ui.future;

import kotlin.jvm.internal.Intrinsics;

import app.notice.StateHolder;

import app.rx.MainThreadSchedulers;

import io.reactivex.rxjava3.functions.Consumer;

import dk.weldabex.android.mb1.feature.transaction.common.model.FuturePaymentDetailsResponse;

import io.reactivex.rxjava3.disposables.Disposable;

import transaction.repository.TransactionApi;

import belnora.StringLookup;

public final class FuturePaymentDetailsPresenter extends StateHolder {
    private final TransactionApi repository;

    public FuturePaymentDetailsPresenter(TransactionApi repository) {
        // A null repository throws here, so the field is never null.
        Intrinsics.checkNotNullParameter(repository, StringLookup.get(21386));
        this.repository = repository;
    }

    public final void loadDetails(String transactionId) {
        Intrinsics.checkNotNullParameter(transactionId, StringLookup.get(21387));
        // Set before subscribing, so the holder shows LoadingState even if an earlier call left
        // SuccessState or ErrorState.
        applyUpdate(futurePaymentDetailsState -> toLoadingState((FuturePaymentDetailsState) futurePaymentDetailsState));
        // Only success and error callbacks are given, and the subscription is made on the
        // scheduler from MainThreadSchedulers.
        Disposable subscribe = this.repository.fetchTransactionDetail(transactionId).subscribeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Consumer<FuturePaymentDetailsResponse>() {
            @Override
            public final void accept(final FuturePaymentDetailsResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.get(22061));
                FuturePaymentDetailsPresenter.this.applyUpdate(futurePaymentDetailsState -> {
                    Intrinsics.checkNotNull(response);
                    return new FuturePaymentDetailsState.SuccessState(response);
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                final Throwable e = throwable;
                Intrinsics.checkNotNullParameter(e, StringLookup.get(22002));
                FuturePaymentDetailsPresenter.this.applyUpdate(futurePaymentDetailsState -> {
                    Intrinsics.checkNotNull(e);
                    return new FuturePaymentDetailsState.ErrorState(e);
                });
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, StringLookup.get(21388));
        // Each call to loadDetails creates its own subscription and hands it to the inherited
        // bindDisposable.
        bindDisposable(subscribe);
    }

    /**
     * Discards its argument and returns the shared LoadingState singleton.
     */
    private static final FuturePaymentDetailsState toLoadingState(FuturePaymentDetailsState futurePaymentDetailsState) {
        return FuturePaymentDetailsState.LoadingState.INSTANCE;
    }
}
