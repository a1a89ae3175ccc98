package payment.confirm;

import app.rxbase.AbstractErrorHandler;

import C9.f_2;
import C9.j_2;

import app.res.StringIds;

import T8.o_2;
import T8.s_2;

import W8.i_2;

import android.content.Context;

import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.ConfirmTransactionOutboxResponse;
import dk.weldabex.android.mb1.framework.ErrorMessageThrowable;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import remote.api.PaymentApi;

import belnora.StringLookup;

/**
 * Polls the approval state of one transaction until the server reports it complete.
 */
public final class ConfirmTransactionUseCase extends AbstractErrorHandler {
    public static final Companion companion = new Companion(null);
    private static final String tag;
    private final String transactionId;

    public ConfirmTransactionUseCase(Context context, String str) {
        super(context);
        j_2.e(context, StringLookup.resolveString(1746));
        j_2.e(str, StringLookup.resolveString(1747));
        this.transactionId = str;
    }

    public static final o_2 retry(ConfirmTransactionUseCase useCase, int attempt) {
        return useCase.poll(attempt);
    }

    /**
     * Attempts count from 0 and polling stops with the generic error once attempt reaches 20.
     * Timeouts and incomplete states both use up that budget, so at most 20 requests go out.
     */
    private final o_2 poll(final int attempt) {
        if (attempt >= 20) {
            o_2 result = o_2.n(new ErrorMessageThrowable(getContext().getString(StringIds.generic_error), tag));
            j_2.d(result, StringLookup.resolveString(1748));
            return result;
        }
        o_2 result = ((PaymentApi) getService(PaymentApi.class)).getApprovalState(this.transactionId)
                .f(3L, TimeUnit.SECONDS)
                .B(new i_2() {
                    @Override
                    public Object a(Object obj) {
                        return handleError((Throwable) obj);
                    }

                    public final s_2 handleError(Throwable throwable) {
                        j_2.e(throwable, StringLookup.resolveString(11966));
                        // Only timeouts and interrupted I/O are retried; any other error reaches
                        // the subscriber unchanged.
                        if ((throwable instanceof SocketTimeoutException) || (throwable instanceof InterruptedIOException)) {
                            return ConfirmTransactionUseCase.retry(ConfirmTransactionUseCase.this, attempt + 1);
                        }
                        return o_2.n(throwable);
                    }
                })
                .p(new i_2() {
                    @Override
                    public Object a(Object obj) {
                        return handleResponse((ConfirmTransactionOutboxResponse) obj);
                    }

                    public final s_2 handleResponse(ConfirmTransactionOutboxResponse confirmTransactionOutboxResponse) {
                        j_2.e(confirmTransactionOutboxResponse, StringLookup.resolveString(11952));
                        if (confirmTransactionOutboxResponse.isTransactionComplete()) {
                            o_2 result = o_2.w(confirmTransactionOutboxResponse);
                            j_2.d(result, StringLookup.resolveString(11953));
                            return result;
                        }
                        // An incomplete state polls again for the same transaction id with the
                        // next attempt number. Only a complete state ends the chain successfully.
                        return ConfirmTransactionUseCase.retry(ConfirmTransactionUseCase.this, attempt + 1);
                    }
                });
        j_2.d(result, StringLookup.resolveString(1749));
        return result;
    }

    @Override
    public o_2 createSource() {
        // Every subscription starts a fresh poll chain at attempt 0.
        return poll(0);
    }

    public static final class Companion {
        public Companion(f_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        String simpleName = ConfirmTransactionUseCase.class.getSimpleName();
        j_2.d(simpleName, StringLookup.resolveString(1745));
        tag = simpleName;
    }
}
