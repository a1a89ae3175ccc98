/*
 * Reactive predicate that is true for an ApiException whose status code appears in
 * WalletProvisioner's supportedErrorCodes list. getPaymentStatus uses it to turn those errors into
 * an empty result.
 */
package app.wallet;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Predicate;

import com.google.android.gms.common.api.ApiException;

import belnora.StringLookup;

final class SupportedErrorPredicate implements Predicate {
    public static final SupportedErrorPredicate INSTANCE = new SupportedErrorPredicate();

    public final boolean matchesSupportedError(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, StringLookup.resolveString(3045));
        // Any other exception type, or a code outside the five listed values, gives false.
        return (exception instanceof ApiException) && WalletProvisioner.getSupportedErrorCodes().contains(((ApiException) exception).getStatusCode());
    }

    @Override
    public boolean test(Object value) {
        return matchesSupportedError((Throwable) value);
    }
}
