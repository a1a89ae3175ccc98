/*
 * Logs a Throwable as one error line under a fixed tag, with a fixed prefix and the throwable's
 * text. RxExtensions passes the shared instance as onError when it subscribes a Completable with
 * an action.
 */
package app.core;

import app.logging.AppLog;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

final class CompletableActionErrorLogger implements Consumer {
    public static final CompletableActionErrorLogger instance = new CompletableActionErrorLogger();

    CompletableActionErrorLogger() {
    }

    public final void logError(Throwable th) {
        Intrinsics.checkNotNullParameter(th, StringLookup.resolveString(25283));
        AppLog.logError(StringLookup.resolveString(25285), StringLookup.resolveString(25284) + th);
    }

    @Override // reactivefunctions.Consumer2
    public void accept(Object obj) {
        logError((Throwable) obj);
    }
}
