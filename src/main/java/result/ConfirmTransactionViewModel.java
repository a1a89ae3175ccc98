/*
 * Runs a transaction confirmation and exposes its progress as ResultState. confirmTransaction
 * subscribes to the use case on an io thread and observes on the main scheduler. Subscribing sets
 * IdleState, a response sets ConfirmedState with it, an error sets ErrorState, and completion sets
 * ConfirmedState with a null response. complete, fail, process and close set their states
 * directly, ignoring the current one. Every update goes through applyUpdate, and the subscription
 * is handed to bindDisposable.
 */
package result;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.notice.StateHolder;

import io.reactivex.rxjava3.functions.Consumer;

import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionRequest;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionResponse;

import app.payment.confirm.ConfirmTransactionUseCase;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.rx.MainThreadSchedulers;

import belnora.StringLookup;

public final class ConfirmTransactionViewModel extends StateHolder {
    private final ConfirmTransactionUseCase useCase;

    public ConfirmTransactionViewModel(ConfirmTransactionUseCase confirmTransactionUseCase) {
        super();
        Intrinsics.checkNotNullParameter(confirmTransactionUseCase, StringLookup.resolveString(16608));
        this.useCase = confirmTransactionUseCase;
    }

    /**
     * Ignores the current state and always returns the shared IdleState.
     */
    private static final ResultState toIdleState(ResultState currentState) {
        return IdleState.instance;
    }

    /**
     * Also checked by the ErrorState constructor, so a null error fails here first.
     */
    private static final ResultState toErrorState(Throwable error, ResultState currentState) {
        Intrinsics.checkNotNull(error);
        return new ErrorState(error);
    }

    private static final ResultState toClosedState(ResultState currentState) {
        return ClosedState.instance;
    }

    private static final ResultState toCompletedState(ResultState currentState) {
        return CompletedState.instance;
    }

    /**
     * The response reaches this point already null-checked by the success consumer.
     */
    private static final ResultState toConfirmedState(ConfirmTransactionResponse response, ResultState currentState) {
        return new ConfirmedState(response);
    }

    // Used when the request completes without a response.
    private static final ResultState toEmptyConfirmedState(ResultState currentState) {
        return new ConfirmedState(null);
    }

    /**
     * FailedState gets no error here, since fail() has no Throwable to pass.
     */
    private static final ResultState toFailedState(ResultState currentState) {
        return new FailedState(null);
    }

    private static final ResultState toProcessingState(ResultState currentState) {
        return ProcessingState.instance;
    }

    /**
     * Each call starts a new subscription. Overlapping calls each drive the same state, and the
     * latest update wins.
     */
    public final void confirmTransaction(String transactionId, ConfirmTransactionRequest confirmTransactionRequest) {
        Intrinsics.checkNotNullParameter(transactionId, StringLookup.resolveString(16609));
        Intrinsics.checkNotNullParameter(confirmTransactionRequest, StringLookup.resolveString(16610));
        // doOnSubscribe sits below subscribeOn, so the IdleState update runs on the thread calling
        // confirmTransaction, before the use case starts on io.
        Disposable disposable = useCase.execute(transactionId, confirmTransactionRequest).subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.getMainScheduler()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                consume((Disposable) obj);
            }

            public final void consume(Disposable subscription) {
                Intrinsics.checkNotNullParameter(subscription, StringLookup.resolveString(21544));
                ConfirmTransactionViewModel.dispatch(ConfirmTransactionViewModel.this, current -> toIdleState((ResultState) current));
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                consume((ConfirmTransactionResponse) obj);
            }

            public final void consume(final ConfirmTransactionResponse confirmTransactionResponse) {
                Intrinsics.checkNotNullParameter(confirmTransactionResponse, StringLookup.resolveString(21565));
                // The state holds the response returned by the use case.
                ConfirmTransactionViewModel.dispatch(ConfirmTransactionViewModel.this, current -> toConfirmedState(confirmTransactionResponse, (ResultState) current));
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                consumeError((Throwable) obj);
            }

            public final void consumeError(final Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(21417));
                // The Throwable is carried into ErrorState unchanged.
                ConfirmTransactionViewModel.dispatch(ConfirmTransactionViewModel.this, current -> toErrorState(throwable, (ResultState) current));
            }
        }, () -> dispatchConfirmed(this));
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(16611));
        bindDisposable(disposable);
    }

    /**
     * Completion handler; a method reference target for the Action above.
     */
    private static final void dispatchConfirmed(ConfirmTransactionViewModel confirmTransactionViewModel) {
        confirmTransactionViewModel.applyUpdate(current -> toEmptyConfirmedState((ResultState) current));
    }

    /**
     * Static bridge that lets the anonymous consumers call applyUpdate on the outer instance.
     */
    public static final void dispatch(ConfirmTransactionViewModel confirmTransactionViewModel, Function1 resultCallback) {
        confirmTransactionViewModel.applyUpdate(resultCallback);
    }

    /**
     * The public setters below skip the use case and ignore the current state.
     */
    public final void complete() {
        applyUpdate(current -> toCompletedState((ResultState) current));
    }

    public final void fail() {
        applyUpdate(current -> toFailedState((ResultState) current));
    }

    public final void process() {
        applyUpdate(current -> toProcessingState((ResultState) current));
    }

    public final void close() {
        applyUpdate(current -> toClosedState((ResultState) current));
    }
}
