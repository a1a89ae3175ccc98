/*
 * Error side-effect consumer for the prepare call. It resets the process-wide service-locator
 * scope on any error and leaves the error itself to propagate downstream.
 */
package app.sca.login;

import kotlin.jvm.internal.Intrinsics;

import app.di2.ServiceLocator;

import belnora.StringLookup;

final class ScaPrepareErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public static final ScaPrepareErrorHandler INSTANCE = new ScaPrepareErrorHandler();

    ScaPrepareErrorHandler() {
    }

    /**
     * Calls ServiceLocator directly instead of going through a helper, with the same effect as the
     * log-in handler's clearSession.
     */
    public final void onError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(9507));
        ServiceLocator.Companion.getInstance().resetScope();
    }

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }
}
