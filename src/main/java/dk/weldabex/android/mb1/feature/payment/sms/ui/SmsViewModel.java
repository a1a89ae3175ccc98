/*
 * Drives the SMS code screen. load stores the SMS details, publishes the initial state and starts
 * a per-second countdown. validateCode sends the entered code through the transfer service and
 * publishes submitting, then success or error. Every change goes through setState, which keeps the
 * state field and the LiveData in step, and the countdown rewrites the remaining minutes on the
 * shared SmsInfo. If the countdown finishes before a success, the screen moves to the expired
 * state.
 */
package dk.weldabex.android.mb1.feature.payment.sms.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.notice.BaseViewModel;
import app.rx.MainThreadSchedulers;
import dk.weldabex.android.mb1.feature.payment.transfer.model.SmsInfo;
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateSmsRequest;
import feature.transfer.PaymentTransferService;
import dk.weldabex.android.mb1.framework.network.exception.InvalidClientVersionServiceException;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.schedulers.Schedulers;
import belnora.StringLookup;

public final class SmsViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    private final MutableLiveData<UiState> liveState;
    private final PaymentTransferService repository;
    /**
     * The object the countdown mutates; load replaces it, and updateInfo pushes it into the
     * current state.
     */
    private SmsInfo smsInfo;
    /**
     * Mirrors the last value given to liveState so the view model can read the current state
     * synchronously; updateState copies its info forward.
     */
    private UiState state;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Each state carries an SmsInfo, starting empty. The object-like states are static singletons,
     * so info set on one of them stays on that shared instance until it is set again.
     */
    public static abstract class UiState {
        private SmsInfo info;

        public static final class ErrorState extends UiState {

            private final Throwable error;
            private boolean invalidClientVersion;
            private boolean showError;

            /**
             * Mask bit 2 forces showError to false and bit 4 forces invalidClientVersion to false;
             * callers pass 6, so both flags end up false whatever is passed.
             */
            public ErrorState(Throwable th, boolean showError, boolean invalidClientVersion, int mask, DefaultConstructorMarker defaultConstructorMarker) {
                this(th, (mask & 2) != 0 ? false : showError, (mask & 4) != 0 ? false : invalidClientVersion);
            }

            public final Throwable getError() {
                return this.error;
            }

            public final boolean isInvalidClientVersion() {
                return this.invalidClientVersion;
            }

            public final boolean isShowError() {
                return this.showError;
            }

            /** {@link #isShowError()} as the SMS screen reads it, by the field's name. */
            public final boolean getShowError() {
                return this.showError;
            }

            public final void setShowError(boolean showError) {
                this.showError = showError;
            }

            public ErrorState(Throwable th, boolean showError, boolean invalidClientVersion) {
                super(null);
                this.error = th;
                this.showError = showError;
                this.invalidClientVersion = invalidClientVersion;
            }
        }

        public static final class ExpiredState extends UiState {

            public static final ExpiredState INSTANCE = new ExpiredState();

            private ExpiredState() {
                super(null);
            }
        }

        public static final class InitialState extends UiState {

            public static final InitialState INSTANCE = new InitialState();

            private InitialState() {
                super(null);
            }
        }

        public static final class SubmittingState extends UiState {

            public static final SubmittingState INSTANCE = new SubmittingState();

            private SubmittingState() {
                super(null);
            }
        }

        public static final class SuccessState extends UiState {

            public static final SuccessState INSTANCE = new SuccessState();

            private SuccessState() {
                super(null);
            }
        }

        public UiState(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final SmsInfo getInfo() {
            return this.info;
        }

        public final void setInfo(SmsInfo smsInfo) {
            Intrinsics.checkNotNullParameter(smsInfo, StringLookup.resolveString(21994));
            this.info = smsInfo;
        }

        private UiState() {
            this.info = SmsInfo.Companion.empty();
        }
    }

    public SmsViewModel(PaymentTransferService paymentTransferService) {
        Intrinsics.checkNotNullParameter(paymentTransferService, StringLookup.resolveString(22747));
        this.repository = paymentTransferService;
        this.smsInfo = SmsInfo.Companion.empty();
        this.liveState = new MutableLiveData<>();
        this.state = UiState.InitialState.INSTANCE;
    }

    /**
     * Builds a visible error and flags the invalid-client-version case by the exception type.
     */
    private final UiState.ErrorState error(Throwable th) {
        return new UiState.ErrorState(th, true, th instanceof InvalidClientVersionServiceException);
    }

    /**
     * LiveData.setValue must run on the main thread, which is why every callback below observes on
     * the main scheduler.
     */
    private final void setState(UiState uiState) {
        this.state = uiState;
        this.liveState.setValue(uiState);
    }

    // Ticks once a second until the timeout and keeps the remaining minutes up to date.
    private final void startCountdown(Integer timeout) {
        if (timeout == null) {
            return;
        }
        // intervalRange(0, timeout, 0, 1 s) emits ticks 0 to timeout-1, the first immediately and
        // then one per second, on the computation scheduler; the subscription is kept in the base
        // class's disposables.
        getDisposables().add(Observable.intervalRange(0L, timeout.intValue(), 0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Consumer<Long>() {
            @Override
            public final void accept(Long tick) {
                Intrinsics.checkNotNullParameter(tick, StringLookup.resolveString(21988));
                SmsInfo smsInfo = SmsViewModel.this.getSmsInfo();
                // Rounds the remaining seconds up to whole minutes. With a 120-second timeout,
                // tick 0 gives 1+119/60 = 2, tick 60 gives 1+59/60 = 1 and tick 119 gives 1+0 = 1;
                // completion then sets 0.
                smsInfo.setTimeRemaining(1 + ((int) ((SmsViewModel.this.getSmsInfo().getTimeout() - tick.longValue() - 1L) / 60)));
                SmsViewModel.this.updateInfo(SmsViewModel.this.getSmsInfo());
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(21986));
                // A countdown failure becomes an error state with showError false, so it is
                // recorded without being shown.
                SmsViewModel.this.updateState(new SmsViewModel.UiState.ErrorState(th, false, false, 6, null));
            }
        }, () -> {
            SmsViewModel.this.getSmsInfo().setTimeRemaining(0);
            // A code that was already accepted keeps its success state instead of being
            // overwritten by expiry.
            if (!(SmsViewModel.this.state instanceof SmsViewModel.UiState.SuccessState)) {
                SmsViewModel.this.updateState(SmsViewModel.UiState.ExpiredState.INSTANCE);
            }
        }));
    }

    /**
     * Carries the current state's info onto the new state before publishing, so switching states
     * keeps the countdown's minutes.
     */
    private final void updateState(UiState uiState) {
        uiState.setInfo(this.state.getInfo());
        setState(uiState);
    }

    /**
     * Republishes the same state object with new info so observers redraw the countdown.
     */
    private final void updateInfo(SmsInfo smsInfo) {
        UiState uiState = this.state;
        uiState.setInfo(smsInfo);
        setState(uiState);
    }

    public final SmsInfo getSmsInfo() {
        return this.smsInfo;
    }

    public final LiveData<UiState> getLiveState() {
        return this.liveState;
    }

    /**
     * Replaces the state with an error that has no throwable and both flags false, keeping the
     * current info.
     */
    public final void resetError() {
        updateState(new UiState.ErrorState(null, false, false, 6, null));
    }

    /**
     * Only lowers the flag on the current error state in place. Nothing is republished, so
     * observers see the change on the next state update.
     */
    public final void dismissError() {
        UiState uiState = this.state;
        if (uiState instanceof UiState.ErrorState) {
            Intrinsics.checkNotNull(uiState, StringLookup.resolveString(22748));
            ((UiState.ErrorState) uiState).setShowError(false);
        }
    }

    /**
     * Starts from the shared initial state with this info; a null timeout leaves the countdown
     * unstarted.
     */
    public final void load(SmsInfo smsInfo) {
        Intrinsics.checkNotNullParameter(smsInfo, StringLookup.resolveString(22749));
        this.smsInfo = smsInfo;
        UiState.InitialState initialState = UiState.InitialState.INSTANCE;
        initialState.setInfo(smsInfo);
        setState(initialState);
        startCountdown(smsInfo.getTimeout());
    }

    public final void validateCode(String code) {
        Intrinsics.checkNotNullParameter(code, StringLookup.resolveString(22750));
        // Publishes submitting before the request is made, keeping the current info.
        updateState(UiState.SubmittingState.INSTANCE);
        getDisposables().add(this.repository.validateSms(new ValidateSmsRequest(code)).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(() -> {
            // Success goes through setState rather than updateState, so the success instance keeps
            // the info it last held instead of the current info.
            SmsViewModel.this.setState(SmsViewModel.UiState.SuccessState.INSTANCE);
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(22062));
                SmsViewModel.this.updateState(SmsViewModel.this.error(th));
            }
        }));
    }
}
