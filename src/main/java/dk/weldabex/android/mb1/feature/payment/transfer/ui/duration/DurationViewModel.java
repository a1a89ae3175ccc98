/*
 * Holds the non-banking-days screen state and starts loading it as soon as it is constructed. A
 * load first sets Idle, then subscribes to the service call and receives results on the main
 * scheduler. Success becomes Loaded and failure becomes Error, each applied through applyUpdate.
 * The subscription is passed to bindDisposable on the StateHolder base rather than kept in a field
 * here.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui.duration;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.notice.StateHolder;

import io.reactivex.rxjava3.functions.Consumer;

import app.rx.MainThreadSchedulers;

import dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse;

import feature.transfer.PaymentTransferService;

import io.reactivex.rxjava3.disposables.Disposable;

import belnora.StringLookup;

public final class DurationViewModel extends StateHolder<DurationState> {
    private final PaymentTransferService repository;

    public DurationViewModel(PaymentTransferService repository) {
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(25574));
        this.repository = repository;
        // The load starts inside the constructor, so each new instance issues one request; the
        // repository must be assigned first because the load reads it.
        loadNonBankingDays();
    }

    // Applies a state update on behalf of the subscriber callbacks.
    public static final void dispatch(DurationViewModel viewModel, Function1 update) {
        viewModel.applyUpdate(update);
    }

    private final void loadNonBankingDays() {
        // Idle is set before subscribing, so any earlier Loaded or Error result is replaced while
        // the new request runs.
        applyUpdate(state -> resetToIdle((DurationState) state));
        // Both optional arguments keep their default values.
        Disposable disposable = PaymentTransferService.listRecipientsDefaults(this.repository, null, null, 3, null).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onSuccess((NonBankingDaysResponse) obj);
            }

            public final void onSuccess(NonBankingDaysResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(18109));
                DurationViewModel.dispatch(DurationViewModel.this, state -> toLoadedState(response, (DurationState) state));
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                onError((Throwable) obj);
            }

            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(18111));
                DurationViewModel.dispatch(DurationViewModel.this, state -> toErrorState(error, (DurationState) state));
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(25575));
        bindDisposable(disposable);
    }

    /**
     * The previous state is ignored; the new state depends only on the response, and the same
     * holds for the error and idle mappers below.
     */
    private static final DurationState toLoadedState(NonBankingDaysResponse response, DurationState durationState) {
        Intrinsics.checkNotNull(response);
        return new DurationState.Loaded(response);
    }

    private static final DurationState toErrorState(Throwable error, DurationState durationState) {
        Intrinsics.checkNotNull(error);
        return new DurationState.Error(error);
    }

    private static final DurationState resetToIdle(DurationState durationState) {
        return DurationState.Idle.INSTANCE;
    }
}
