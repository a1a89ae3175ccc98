/*
 * Confirms a payment transaction by asking the payment API for a Maybe and passing it through the
 * base repository's shared request wrapper. Companion.create builds an instance with the
 * PaymentApi taken from the scoped service locator. execute and confirmTransaction give the same
 * result.
 */
package app.payment.confirm;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import io.reactivex.rxjava3.core.Maybe;

import repository.BaseRepository;

import remote.api.PaymentApi;

import android.content.Context;

import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionRequest;
import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionResponse;

import belnora.StringLookup;

public final class ConfirmTransactionUseCase extends BaseRepository implements ConfirmTransactionGateway {

    public static final Companion Companion = new Companion(null);
    /**
     * The API client used by every confirmation; it is set once in the constructor.
     */
    private final PaymentApi apiService;

    public ConfirmTransactionUseCase(Context context, PaymentApi paymentApi) {
        // super(context) must run first in a Java constructor, so the base class receives the
        // context before the null checks below.
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(8297));
        Intrinsics.checkNotNullParameter(paymentApi, StringLookup.resolveString(8298));
        this.apiService = paymentApi;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final ConfirmTransactionGateway create(Context context) {
            Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(1530));
            // The locator's result is cast to PaymentApi, so a binding of another type fails at
            // the cast; a null result fails the constructor's parameter check.
            return new ConfirmTransactionUseCase(context, (PaymentApi) ServiceLocator.Companion.getInstance().getScoped(PaymentApi.class));
        }
    }

    @Override
    public Maybe confirmTransaction(String str, ConfirmTransactionRequest confirmTransactionRequest) {
        // Both the transaction identifier and the request body are required; a null value throws
        // before the API is touched.
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(8299));
        Intrinsics.checkNotNullParameter(confirmTransactionRequest, StringLookup.resolveString(8300));
        Maybe<ConfirmTransactionResponse> confirmTransaction = this.apiService.confirmTransaction(str, confirmTransactionRequest);
        Intrinsics.checkNotNullExpressionValue(confirmTransaction, StringLookup.resolveString(8301));
        // The request goes through the base repository's shared wrapper; the 2 and the trailing
        // null select the wrapper's default for its boolean option.
        return BaseRepository.wrapRequest(this, confirmTransaction, false, 2, null);
    }

    /**
     * The use-case name the view models call; the same call as confirmTransaction.
     */
    public final Maybe execute(String str, ConfirmTransactionRequest confirmTransactionRequest) {
        return confirmTransaction(str, confirmTransactionRequest);
    }
}
