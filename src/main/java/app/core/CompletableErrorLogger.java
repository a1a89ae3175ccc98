/*
 * Singleton RxJava error consumer that writes a Throwable to the error log under its own tag and
 * prefix. RxExtensions uses it for Completables subscribed with no completion action.
 */
package app.core;

import app.logging.AppLog;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class CompletableErrorLogger implements Consumer {
    public static final CompletableErrorLogger instance = new CompletableErrorLogger();

    CompletableErrorLogger() {
    }

    public final void logError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(25475));
        AppLog.logError(StringLookup.resolveString(25477), StringLookup.resolveString(25476) + th);
    }

    @Override // reactivefunctions.Consumer2
    public void accept(Object obj) {
        logError((Throwable) obj);
    }
}
