/*
 * Singleton RxJava error consumer for Observables subscribed through
 * RxExtensions.subscribeWithConsumer. It logs the Throwable under its own tag and prefix, so the
 * log shows which kind of stream failed.
 */
package app.core;

import app.logging.AppLog;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class ObservableCallbackErrorLogger implements Consumer {
    public static final ObservableCallbackErrorLogger instance = new ObservableCallbackErrorLogger();

    ObservableCallbackErrorLogger() {
    }

    public final void logError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(25509));
        AppLog.logError(StringLookup.resolveString(25511), StringLookup.resolveString(25510) + th);
    }

    @Override // reactivefunctions.Consumer2
    public void accept(Object obj) {
        logError((Throwable) obj);
    }
}
