/*
 * Drives the frequency screen. On construction it loads the standing-order frequency options, and
 * fetchUpcomingDate later looks up the next payment date for a chosen start date and frequency.
 * Each request first resets the state to Idle, then maps success to Loaded or Selected and failure
 * to Error. Every change goes through applyUpdate, with results delivered on the main scheduler.
 * Both requests write to the same state, and every mapper ignores the previous state, so whichever
 * result is applied last is what remains shown.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui.frequency;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.notice.StateHolder;

import app.rx.MainThreadSchedulers;

import io.reactivex.rxjava3.functions.Consumer;

import dk.weldabex.android.mb1.feature.payment.transfer.model.StandingOrderFrequencyResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.UpcomingPaymentDate;

import feature.transfer.PaymentTransferService;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Date;

import background.BackgroundSchedulers;

import belnora.StringLookup;

public final class FrequencyViewModel extends StateHolder<FrequencyState> {
    private final PaymentTransferService repository;

    public FrequencyViewModel(PaymentTransferService repository) {
        Intrinsics.checkNotNullParameter(repository, StringLookup.resolveString(21214));
        this.repository = repository;
        // The options load once per instance; the repository must be set before this call because
        // the load reads it.
        loadFrequencyOptions();
    }

    // Applies a state update on behalf of the subscriber callbacks.
    public static final void dispatch(FrequencyViewModel viewModel, Function1 update) {
        viewModel.applyUpdate(update);
    }

    private final void loadFrequencyOptions() {
        applyUpdate(frequencyState -> {
            return toIdle((FrequencyState) frequencyState);
        });
        // Unlike fetchUpcomingDate, this chain sets no subscribeOn; only delivery of the result is
        // moved to the main scheduler.
        Disposable disposable = this.repository.getPaymentTypes().observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onSuccess((StandingOrderFrequencyResponse) obj);
            }

            public final void onSuccess(StandingOrderFrequencyResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(20702));
                FrequencyViewModel.dispatch(FrequencyViewModel.this, state -> toLoadedState(response, (FrequencyState) state));
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                onError((Throwable) obj);
            }

            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(20512));
                FrequencyViewModel.dispatch(FrequencyViewModel.this, state -> toLoadErrorState(error, (FrequencyState) state));
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(21215));
        bindDisposable(disposable);
    }

    private static final FrequencyState toLoadedState(StandingOrderFrequencyResponse response, FrequencyState frequencyState) {
        // Only getFrequencyOptions is kept from the response, and the prior state is discarded.
        return new FrequencyState.Loaded(response.getFrequencyOptions());
    }

    private static final FrequencyState toLoadErrorState(Throwable error, FrequencyState frequencyState) {
        Intrinsics.checkNotNull(error);
        return new FrequencyState.Error(error);
    }

    private static final FrequencyState toIdle(FrequencyState frequencyState) {
        return FrequencyState.Idle.INSTANCE;
    }

    /**
     * Looks up the upcoming payment date for startDate and frequency, both of which must be
     * non-null. If the options are shown when this is called, Loaded is replaced by Idle, so the
     * option list is no longer held in state once a selection is made.
     */
    public final void fetchUpcomingDate(Date startDate, String frequency) {
        Intrinsics.checkNotNullParameter(startDate, StringLookup.resolveString(21216));
        Intrinsics.checkNotNullParameter(frequency, StringLookup.resolveString(21217));
        applyUpdate(frequencyState -> {
            return toIdleOnSelect((FrequencyState) frequencyState);
        });
        // The call is subscribed on the background scheduler and observed on the main one, so the
        // service work leaves the caller's thread while the state updates run on main.
        Disposable disposable = this.repository.getTransfersSince(startDate, frequency).subscribeOn(BackgroundSchedulers.getBackgroundScheduler()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                onSuccess((UpcomingPaymentDate) obj);
            }

            public final void onSuccess(UpcomingPaymentDate response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(20494));
                FrequencyViewModel.dispatch(FrequencyViewModel.this, state -> toSelectedState(response, (FrequencyState) state));
            }
        }, new Consumer() {
            @Override
            public void accept(Object obj) {
                onError((Throwable) obj);
            }

            public final void onError(Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(20530));
                FrequencyViewModel.dispatch(FrequencyViewModel.this, state -> toUpcomingDateErrorState(error, (FrequencyState) state));
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(21218));
        bindDisposable(disposable);
    }

    private static final FrequencyState toSelectedState(UpcomingPaymentDate response, FrequencyState frequencyState) {
        Intrinsics.checkNotNull(response);
        return new FrequencyState.Selected(response);
    }

    /**
     * Produces the same Error type as a failed options load and replaces whatever state was shown.
     */
    private static final FrequencyState toUpcomingDateErrorState(Throwable error, FrequencyState frequencyState) {
        Intrinsics.checkNotNull(error);
        return new FrequencyState.Error(error);
    }

    /**
     * This is kept separate from toIdle but returns the same singleton.
     */
    private static final FrequencyState toIdleOnSelect(FrequencyState frequencyState) {
        return FrequencyState.Idle.INSTANCE;
    }
}
