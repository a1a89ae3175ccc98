package payment.confirm;

import app.rxbase.AbstractErrorHandler;

import C9.f_2;
import C9.j_2;

import app.res.StringIds;

import T8.o_2;
import T8.s_2;

import W8.i_2;

import android.content.Context;

import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.VerifyTransactionResponse;
import dk.weldabex.android.mb1.framework.ErrorMessageThrowable;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import remote.api.PaymentApi;

import belnora.StringLookup;

/**
 * Verifies a transaction by following confirm URLs returned by the server until one response
 * carries none.
 */
public final class VerifyTransactionUseCase extends AbstractErrorHandler {
    public static final Companion companion = new Companion(null);
    private static final String tag;
    private final String url;

    public VerifyTransactionUseCase(Context context, String str) {
        super(context);
        j_2.e(context, StringLookup.resolveString(1850));
        this.url = str;
    }

    public static final o_2 retry(VerifyTransactionUseCase useCase, String url, int attempt) {
        return useCase.verify(url, attempt);
    }

    /**
     * Attempts count from 0 and the chain stops with the generic error once attempt reaches 20.
     * Timeout retries and confirm-URL hops share that budget, so at most 20 requests are made in
     * total.
     */
    private final o_2 verify(final String url, final int attempt) {
        if (attempt >= 20) {
            o_2 result = o_2.n(new ErrorMessageThrowable(getContext().getString(StringIds.generic_error), tag));
            j_2.d(result, StringLookup.resolveString(1851));
            return result;
        }
        o_2 result = ((PaymentApi) getService(PaymentApi.class)).verifyTransaction(url)
                .f(3L, TimeUnit.SECONDS)
                .B(new i_2() {
                    @Override
                    public Object a(Object obj) {
                        return handleError((Throwable) obj);
                    }

                    public final s_2 handleError(Throwable throwable) {
                        j_2.e(throwable, StringLookup.resolveString(9995));
                        // Only timeouts and interrupted I/O are retried, with the same URL and the
                        // next attempt number. Every other error is passed through unchanged.
                        if ((throwable instanceof SocketTimeoutException) || (throwable instanceof InterruptedIOException)) {
                            return VerifyTransactionUseCase.retry(VerifyTransactionUseCase.this, url, attempt + 1);
                        }
                        return o_2.n(throwable);
                    }
                })
                .p(new i_2() {
                    @Override
                    public Object a(Object obj) {
                        return handleResponse((VerifyTransactionResponse) obj);
                    }

                    public final s_2 handleResponse(VerifyTransactionResponse verifyTransactionResponse) {
                        j_2.e(verifyTransactionResponse, StringLookup.resolveString(9877));
                        CharSequence confirmUrl = verifyTransactionResponse.getConfirmUrl();
                        // A null or empty confirm URL means this response is final and becomes the
                        // result.
                        if (confirmUrl == null || confirmUrl.length() == 0) {
                            o_2 single = o_2.w(verifyTransactionResponse);
                            j_2.b(single);
                            return single;
                        }
                        // A non-empty confirm URL starts another verification against that URL
                        // rather than the original one. The chain ends only when a response
                        // arrives without a confirm URL or the budget runs out.
                        return VerifyTransactionUseCase.retry(VerifyTransactionUseCase.this, verifyTransactionResponse.getConfirmUrl(), attempt + 1);
                    }
                });
        j_2.d(result, StringLookup.resolveString(1852));
        return result;
    }

    @Override
    public o_2 createSource() {
        String str = this.url;
        // A null or empty starting URL fails at once with the generic error, without any request
        // being made.
        if (str != null && str.length() != 0) {
            return verify(this.url, 0);
        }
        o_2 result = o_2.n(new ErrorMessageThrowable(getContext().getString(StringIds.generic_error), tag));
        j_2.b(result);
        return result;
    }

    public static final class Companion {
        public Companion(f_2 defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        String simpleName = VerifyTransactionUseCase.class.getSimpleName();
        j_2.d(simpleName, StringLookup.resolveString(1849));
        tag = simpleName;
    }
}
