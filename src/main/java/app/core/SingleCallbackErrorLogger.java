/*
 * Singleton RxJava error consumer for Singles subscribed with a callback through
 * RxExtensions.subscribeWithConsumer. It logs the Throwable as an error under its own tag and
 * prefix.
 */
package app.core;

import app.logging.AppLog;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class SingleCallbackErrorLogger implements Consumer {
    public static final SingleCallbackErrorLogger instance = new SingleCallbackErrorLogger();

    SingleCallbackErrorLogger() {
    }

    public final void logError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(25490));
        AppLog.logError(StringLookup.resolveString(25492), StringLookup.resolveString(25491) + th);
    }

    @Override // reactivefunctions.Consumer2
    public void accept(Object obj) {
        logError((Throwable) obj);
    }
}
