/*
 * Reactive predicate that is true only for an ApiException carrying status code 8.
 * getPaymentStatus uses it to decide which token status errors it retries.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Predicate;

import com.google.android.gms.common.api.ApiException;

import belnora.StringLookup;

final class InternalErrorPredicate implements Predicate {
    public static final InternalErrorPredicate INSTANCE = new InternalErrorPredicate();

    public final boolean isInternalError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, StringLookup.resolveString(3044));
        return (exception instanceof ApiException) && 8 == ((ApiException) exception).getStatusCode();
    }

    @Override
    public boolean test(Object value) {
        // The cast throws ClassCastException for anything that is not a Throwable.
        return isInternalError((Throwable) value);
    }
}
