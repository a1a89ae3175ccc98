/*
 * Error side-effect consumer for the log-in call. On any error it resets the service-locator scope
 * through the ScaLoginAction helper, and it leaves the error to continue downstream.
 */
package app.sca.login;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class ScaLoginErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public static final ScaLoginErrorHandler INSTANCE = new ScaLoginErrorHandler();

    ScaLoginErrorHandler() {
    }

    public final void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(236));
        ScaLoginAction.Companion.clearSession();
    }

    /**
     * RxJava's entry point, which casts its argument to Throwable because the handler is attached
     * only through doOnError.
     */
    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }
}
