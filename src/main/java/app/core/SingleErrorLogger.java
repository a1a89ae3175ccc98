/*
 * Singleton RxJava error consumer for Singles whose value is ignored, as in
 * RxExtensions.subscribeWithLog. It logs the Throwable under its own tag and prefix.
 */
package app.core;

import app.logging.AppLog;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class SingleErrorLogger implements Consumer {
    public static final SingleErrorLogger instance = new SingleErrorLogger();

    SingleErrorLogger() {
    }

    public final void logError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(25301));
        AppLog.logError(StringLookup.resolveString(25303), StringLookup.resolveString(25302) + th);
    }

    @Override // reactivefunctions.Consumer2
    public void accept(Object obj) {
        logError((Throwable) obj);
    }
}
