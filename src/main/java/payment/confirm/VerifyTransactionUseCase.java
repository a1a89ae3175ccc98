/*
 * Follows a chain of verification URLs on the payment service until a reply carries no further
 * confirm URL, and exposes that reply as an RxJava Single. createSource rejects a null or empty
 * starting URL with the generic error. Otherwise verify requests the URL and holds a successful
 * reply for 3 seconds. It then either emits the reply or calls itself with the reply's confirm URL
 * and the next attempt. Timeout and interrupted-IO failures repeat the same URL with the next
 * attempt. One attempt count covers the whole chain, and from attempt 20 on the Single fails with
 * the generic error message.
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

import dk.weldabex.android.mb1.feature.payment.confirmtransaction.model.VerifyTransactionResponse;
import dk.weldabex.android.mb1.framework.ErrorMessageThrowable;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import remote.api.PaymentApi;

import belnora.StringLookup;

public final class VerifyTransactionUseCase extends AbstractErrorHandler {
    public static final Companion companion = new Companion(null);
    private static final String tag;
    /**
     * Starting URL; it may be null, which createSource turns into an error instead of a request.
     */
    private final String url;

    public VerifyTransactionUseCase(Context context, String str) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.resolveString(1850));
        this.url = str;
    }

    /**
     * Re-enters verify from the inner functions; building the Single makes no request until it is
     * subscribed.
     */
    public static final Single retry(VerifyTransactionUseCase useCase, String url, int attempt) {
        return useCase.verify(url, attempt);
    }

    private final Single verify(final String url, final int attempt) {
        // Retries and followed URLs share this budget. For example, 5 timeouts plus 14 followed
        // URLs use attempts 0 to 19, and one more step fails here.
        if (attempt >= 20) {
            Single result = Single.error(new ErrorMessageThrowable(getContext().getString(StringIds.generic_error), tag));
            Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(1851));
            return result;
        }
        Single result = ((PaymentApi) getService(PaymentApi.class)).verifyTransaction(url)
                .delay(3L, TimeUnit.SECONDS)
                .onErrorResumeNext(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        return handleError((Throwable) obj);
                    }

                    public final SingleSource handleError(Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, StringLookup.resolveString(9995));
                        // The retry reuses the url captured for this attempt, which after a
                        // redirect is the confirm URL, not the starting field.
                        if ((throwable instanceof SocketTimeoutException) || (throwable instanceof InterruptedIOException)) {
                            return VerifyTransactionUseCase.retry(VerifyTransactionUseCase.this, url, attempt + 1);
                        }
                        return Single.error(throwable);
                    }
                })
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object obj) {
                        return handleResponse((VerifyTransactionResponse) obj);
                    }

                    public final SingleSource handleResponse(VerifyTransactionResponse verifyTransactionResponse) {
                        Intrinsics.checkNotNullParameter(verifyTransactionResponse, StringLookup.resolveString(9877));
                        CharSequence confirmUrl = verifyTransactionResponse.getConfirmUrl();
                        // Example: the first reply names URL B, so B is verified as attempt 1. If
                        // B's reply has a blank confirm URL, that second reply is what the Single
                        // emits.
                        if (confirmUrl == null || confirmUrl.length() == 0) {
                            Single single = Single.just(verifyTransactionResponse);
                            Intrinsics.checkNotNull(single);
                            return single;
                        }
                        return VerifyTransactionUseCase.retry(VerifyTransactionUseCase.this, verifyTransactionResponse.getConfirmUrl(), attempt + 1);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(1852));
        return result;
    }

    @Override
    public Single createSource() {
        String str = this.url;
        // Checking for empty here means the first request never goes out with an empty URL.
        if (str != null && str.length() != 0) {
            return verify(this.url, 0);
        }
        Single result = Single.error(new ErrorMessageThrowable(getContext().getString(StringIds.generic_error), tag));
        Intrinsics.checkNotNull(result);
        return result;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        String simpleName = VerifyTransactionUseCase.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringLookup.resolveString(1849));
        tag = simpleName;
    }
}
