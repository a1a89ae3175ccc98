/*
 * Drives the edit-payment screen by publishing UiState values through the inherited StateHolder.
 * startEdit fires two independent requests, one through PaymentTransferService for non-banking
 * days and one through EditPaymentApi for the payment by id, while savePayment sends an
 * EditPaymentRequest. Each request first sets IdleState and switches its results to the main
 * scheduler. It then maps success to NonBankingDaysState, EditPaymentState or SavedState and
 * failure to ErrorState. Every subscription is passed to bindDisposable. The two startEdit
 * requests are not joined, so their results reach applyUpdate in whatever order they complete.
 */
package app.payment.edit;

import app.logging.AppLog;

import app.notice.StateHolder;

import app.rx.MainThreadSchedulers;

import dk.weldabex.android.mb1.feature.outbox.editpayment.model.EditPaymentRequest;
import dk.weldabex.android.mb1.feature.outbox.editpayment.model.GetPaymentForEditingRequest;
import dk.weldabex.android.mb1.feature.outbox.editpayment.model.GetPaymentForEditingResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.NonBankingDaysResponse;

import feature.transfer.PaymentTransferService;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.disposables.Disposable;

import payments.EditPaymentApi;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class EditPaymentPresenter extends StateHolder {
    private final PaymentTransferService transferApi;
    private final EditPaymentApi editApi;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Holds the simple name of the nested Companion class, not of the presenter, and serves as the
     * log tag for both save messages.
     */
    private static final String TAG = Companion.getClass().getSimpleName();

    public EditPaymentPresenter(PaymentTransferService transferApi, EditPaymentApi editApi) {
        Intrinsics.checkNotNullParameter(transferApi, StringLookup.resolveString(25616));
        Intrinsics.checkNotNullParameter(editApi, StringLookup.resolveString(25617));
        this.transferApi = transferApi;
        this.editApi = editApi;
    }

    public static final String getTag() {
        return TAG;
    }

    /**
     * Ignores the current state; savePayment uses it to drop back to IdleState before its request
     * starts.
     */
    private static final UiState toIdleState(UiState state) {
        return IdleState.INSTANCE;
    }

    /**
     * Completion callback for savePayment, run on the main scheduler: logs, then moves to
     * SavedState.
     */
    private static final void onSaveComplete(EditPaymentPresenter presenter) {
        AppLog.logInfo(TAG, StringLookup.resolveString(25618));
        presenter.applyUpdate(state -> toSavedState((UiState) state));
    }

    private static final UiState toSavedState(UiState state) {
        return SavedState.INSTANCE;
    }

    /**
     * Resets to IdleState, then loads non-banking days from the transfer service; the success
     * callback wraps the response in NonBankingDaysState, and the error callback wraps the
     * Throwable in ErrorState.
     */
    private final void loadNonBankingDays() {
        applyUpdate(state -> resetNonBankingState((UiState) state));
        // observeOn moves both callbacks onto the main scheduler so applyUpdate runs there,
        // whatever thread the request completes on.
        Disposable disposable = PaymentTransferService.listRecipientsDefaults(this.transferApi, null, null, 3, null).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Consumer() {
            @Override
            public final void accept(Object value) {
                onResponse((NonBankingDaysResponse) value);
            }

            public final void onResponse(final NonBankingDaysResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(13302));
                applyUpdate(new Function1() {
                    @Override
                    public final UiState invoke(Object it) {
                        return new NonBankingDaysState(response);
                    }
                });
            }
        }, new Consumer() {
            @Override
            public final void accept(Object value) {
                onError((Throwable) value);
            }

            public final void onError(final Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(13265));
                applyUpdate(new Function1() {
                    @Override
                    public final UiState invoke(Object it) {
                        return new ErrorState(error);
                    }
                });
            }
        });
        // Registers the subscription with the inherited bindDisposable, as every request in this
        // presenter does.
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(25619));
        bindDisposable(disposable);
    }

    private static final UiState resetNonBankingState(UiState state) {
        return IdleState.INSTANCE;
    }

    /**
     * Same shape as loadNonBankingDays, but queries EditPaymentApi with a
     * GetPaymentForEditingRequest built from paymentId and maps success to EditPaymentState.
     */
    private final void loadPaymentForEditing(String paymentId) {
        applyUpdate(state -> resetEditState((UiState) state));
        Disposable disposable = this.editApi.getPaymentForEditing(new GetPaymentForEditingRequest(paymentId)).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(new Consumer() {
            @Override
            public final void accept(Object value) {
                onResponse((GetPaymentForEditingResponse) value);
            }

            public final void onResponse(final GetPaymentForEditingResponse response) {
                Intrinsics.checkNotNullParameter(response, StringLookup.resolveString(13032));
                applyUpdate(new Function1() {
                    @Override
                    public final UiState invoke(Object it) {
                        Intrinsics.checkNotNull(response);
                        return new EditPaymentState(response);
                    }
                });
            }
        }, new Consumer() {
            @Override
            public final void accept(Object value) {
                onError((Throwable) value);
            }

            public final void onError(final Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(13018));
                applyUpdate(new Function1() {
                    @Override
                    public final UiState invoke(Object it) {
                        return new ErrorState(error);
                    }
                });
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(25620));
        bindDisposable(disposable);
    }

    private static final UiState resetEditState(UiState state) {
        return IdleState.INSTANCE;
    }

    /**
     * Sets IdleState, sends the request, and on completion goes to SavedState via onSaveComplete;
     * on failure it logs and goes to ErrorState. A null request makes checkNotNullParameter throw
     * before any state change.
     */
    public final void savePayment(final EditPaymentRequest request) {
        Intrinsics.checkNotNullParameter(request, StringLookup.resolveString(25621));
        applyUpdate(state -> toIdleState((UiState) state));
        final EditPaymentPresenter presenter = this;
        // The success path takes no argument, so it is a plain action rather than a Consumer;
        // presenter is captured for the static onSaveComplete.
        Disposable disposable = this.editApi.editPayment(request).observeOn(MainThreadSchedulers.getMainScheduler()).subscribe(() -> EditPaymentPresenter.onSaveComplete(presenter), new Consumer() {
            @Override
            public final void accept(Object value) {
                onError((Throwable) value);
            }

            public final void onError(final Throwable error) {
                Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(13231));
                AppLog.logInfo(EditPaymentPresenter.getTag(), StringLookup.resolveString(13232));
                applyUpdate(new Function1() {
                    @Override
                    public final UiState invoke(Object it) {
                        return new ErrorState(error);
                    }
                });
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(25622));
        bindDisposable(disposable);
    }

    /**
     * paymentId must be non-null; non-banking days are requested first and the payment second, but
     * the second call is issued without waiting for the first to finish.
     */
    public final void startEdit(String paymentId) {
        Intrinsics.checkNotNullParameter(paymentId, StringLookup.resolveString(25623));
        loadNonBankingDays();
        loadPaymentForEditing(paymentId);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
