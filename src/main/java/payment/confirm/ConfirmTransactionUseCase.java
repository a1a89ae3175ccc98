/*
 * Polls the payment service for one transaction's approval state until the reply says the
 * transaction is complete, and exposes that reply as an RxJava Single. createSource starts the
 * chain at attempt 0. Each poll step asks PaymentApi for the state and holds a successful reply
 * for 3 seconds. It then either finishes or calls itself with the next attempt. Timeout and
 * interrupted-IO failures also move on to the next attempt, while other failures end the chain.
 * From attempt 20 on, the Single fails with the generic error message, tagged with the class name.
 */
package payment.confirm;

import app.rxbase.AbstractErrorHandler;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.res.StringIds;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

import io.reactivex.rxjava3.functions.Function;

import android.content.Context;

import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionOutboxResponse;
import dk.weldabex.android.mb1.framework.ErrorMessageThrowable;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import remote.api.PaymentApi;

import belnora.StringLookup;

public final class ConfirmTransactionUseCase extends AbstractErrorHandler {
    public static final Companion companion = new Companion(null);
    private static final String tag;
    /**
     * Sent unchanged on every poll made by this instance.
     */
    private final String transactionId;

    public ConfirmTransactionUseCase(Context context, String str) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(1746));
        Intrinsics.checkNotNullParameter(str, StringLookup.resolveString(1747));
        this.transactionId = str;
    }

    /**
     * Lets the inner functions step to the next attempt; it only builds the next Single, so no
     * request goes out until that Single is subscribed.
     */
    public static final Single retry(ConfirmTransactionUseCase useCase, int attempt) {
        return useCase.poll(attempt);
    }

    private final Single poll(final int attempt) {
        // Attempts 0 to 19 each make one request, so at most 20 requests go out; with the 3-second
        // hold on each successful reply that is about a minute of polling before giving up.
        if (attempt >= 20) {
            Single result = Single.error(new ErrorMessageThrowable(getContext().getString(StringIds.generic_error), tag));
            Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(1748));
            return result;
        }
        // RxJava's delay holds only the success signal here, so a timeout error reaches the retry
        // below without the 3-second wait.
        Single result = ((PaymentApi) getService(PaymentApi.class)).getApprovalState(this.transactionId)
                .delay(3L, TimeUnit.SECONDS)
                .onErrorResumeNext(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        return handleError((Throwable) obj);
                    }

                    public final SingleSource handleError(Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(11966));
                        // Only these IO interruptions lead to another attempt; any other error is
                        // passed on unchanged and ends polling.
                        if ((throwable instanceof SocketTimeoutException) || (throwable instanceof InterruptedIOException)) {
                            return ConfirmTransactionUseCase.retry(ConfirmTransactionUseCase.this, attempt + 1);
                        }
                        return Single.error(throwable);
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        return handleResponse((ConfirmTransactionOutboxResponse) obj);
                    }

                    public final SingleSource handleResponse(ConfirmTransactionOutboxResponse confirmTransactionOutboxResponse) {
                        Intrinsics.checkNotNullParameter(confirmTransactionOutboxResponse, StringLookup.resolveString(11952));
                        // An incomplete state is not an error: it triggers the next attempt, and
                        // only a complete reply is emitted.
                        if (confirmTransactionOutboxResponse.isTransactionComplete()) {
                            Single result = Single.just(confirmTransactionOutboxResponse);
                            Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(11953));
                            return result;
                        }
                        return ConfirmTransactionUseCase.retry(ConfirmTransactionUseCase.this, attempt + 1);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(1749));
        return result;
    }

    @Override
    public Single createSource() {
        // Polling starts from attempt 0, so the 20-attempt budget is counted for each created
        // source.
        return poll(0);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        // The class's simple name is the tag passed with the give-up error.
        String simpleName = ConfirmTransactionUseCase.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringLookup.resolveString(1745));
        tag = simpleName;
    }
}
