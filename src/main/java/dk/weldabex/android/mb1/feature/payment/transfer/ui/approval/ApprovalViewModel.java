/*
 * Runs the confirmation step of an unsigned transfer. setValidation must come first: it stores the
 * validation response and takes a token from the validator. submit then sends that response to
 * confirmUnsignedTransfer and publishes loading, then success with the created transfer or failed
 * with the error. verify rechecks the stored token and drops to idle when the token no longer
 * passes. States are pushed through the StateHolder base, starting from initial.
 */
package dk.weldabex.android.mb1.feature.payment.transfer.ui.approval;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import app.notice.StateHolder;
import dk.weldabex.android.mb1.feature.payment.transfer.model.CreateUnsignedTransferResponse;
import dk.weldabex.android.mb1.feature.payment.transfer.model.ValidateUnsignedTransferResponse;
import feature.transfer.PaymentTransferService;
import security.TokenValidator;

import io.reactivex.rxjava3.disposables.Disposable;

import belnora.StringLookup;

public final class ApprovalViewModel extends StateHolder<ApprovalState> {
    private final PaymentTransferService repository;
    private final TokenValidator signer;
    private ValidateUnsignedTransferResponse validateResponse;
    /**
     * Captured in setValidation and read only by verify; it stays null until setValidation runs.
     */
    private String token;

    public ApprovalViewModel(PaymentTransferService paymentTransferService, TokenValidator tokenValidator) {
        super(ApprovalState.InitialState.INSTANCE);
        Intrinsics.checkNotNullParameter(paymentTransferService, StringLookup.resolveString(2125));
        Intrinsics.checkNotNullParameter(tokenValidator, StringLookup.resolveString(2126));
        this.repository = paymentTransferService;
        this.signer = tokenValidator;
    }

    /**
     * Ignores the current state; every call maps to the idle singleton.
     */
    private static ApprovalState toIdle(ApprovalState approvalState) {
        return ApprovalState.IdleState.INSTANCE;
    }

    public final void setValidation(ValidateUnsignedTransferResponse validationResponse) {
        Intrinsics.checkNotNullParameter(validationResponse, StringLookup.resolveString(2127));
        this.validateResponse = validationResponse;
        // The token is taken once here, so verify checks the value obtained at validation time.
        this.token = this.signer.getToken();
    }

    public final void submit() {
        PaymentTransferService paymentTransferService = this.repository;
        ValidateUnsignedTransferResponse validateUnsignedTransferResponse = this.validateResponse;
        if (validateUnsignedTransferResponse == null) {
            // Throws UninitializedPropertyAccessException when submit runs before setValidation,
            // so the assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException(StringLookup.resolveString(2128));
            validateUnsignedTransferResponse = null;
        }
        Disposable subscribe = paymentTransferService.confirmUnsignedTransfer(validateUnsignedTransferResponse).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                Intrinsics.checkNotNullParameter(disposable, StringLookup.resolveString(4151));
                // Runs when the chain is subscribed, on the thread that called submit, so loading
                // is published before any response arrives.
                ApprovalViewModel.this.applyUpdate(approvalState -> ApprovalState.LoadingState.INSTANCE);
            }
        }).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<CreateUnsignedTransferResponse>() {
            @Override
            public final void accept(final CreateUnsignedTransferResponse createUnsignedTransferResponse) {
                // Results are handled after observeOn(mainThread), so these state updates happen
                // on the main thread.
                Intrinsics.checkNotNullParameter(createUnsignedTransferResponse, StringLookup.resolveString(4170));
                ApprovalViewModel.this.applyUpdate(approvalState -> {
                    Intrinsics.checkNotNull(createUnsignedTransferResponse);
                    return new ApprovalState.SuccessState(createUnsignedTransferResponse);
                });
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(final Throwable th) {
                Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(4086));
                ApprovalViewModel.this.applyUpdate(approvalState -> {
                    Intrinsics.checkNotNull(th);
                    return new ApprovalState.FailedState(th);
                });
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, StringLookup.resolveString(2129));
        // Keeps the subscription with the base class's bound disposables.
        bindDisposable(subscribe);
    }

    // Falls back to the idle state once the stored token is no longer valid.
    public final void verify() {
        String str;
        TokenValidator validator = this.signer;
        str = this.token;
        // A token that still passes leaves the state unchanged.
        if (validator.isValid(str)) {
            return;
        }
        applyUpdate(approvalState -> toIdle(approvalState));
    }
}
