/*
 * Singleton RxJava error consumer for Flowables subscribed through
 * RxExtensions.subscribeWithConsumer. It writes the Throwable to the error log under its own tag
 * and prefix, and the stream stays ended.
 */
package app.core;

import app.logging.AppLog;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class FlowableCallbackErrorLogger implements Consumer {
    public static final FlowableCallbackErrorLogger instance = new FlowableCallbackErrorLogger();

    FlowableCallbackErrorLogger() {
    }

    public final void logError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(25537));
        AppLog.logError(StringLookup.resolveString(25539), StringLookup.resolveString(25538) + th);
    }

    @Override // reactivefunctions.Consumer2
    public void accept(Object obj) {
        logError((Throwable) obj);
    }
}
