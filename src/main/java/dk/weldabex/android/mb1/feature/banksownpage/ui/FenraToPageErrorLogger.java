/*
 * Logs errors from the screen model's subscriptions at debug level under its tag; it is passed to
 * RxJava as the error callback for the notification fetch.
 */
package dk.weldabex.android.mb1.feature.banksownpage.ui;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import app.logging.AppLog;

import belnora.StringLookup;

/**
 * Simplifies error logging for the ViewModel subscriptions.
 */
final class FenraToPageErrorLogger implements Consumer {

    public static final FenraToPageErrorLogger INSTANCE = new FenraToPageErrorLogger();

    public final void logError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(23193));
        AppLog.logDebugWithThrowable(FenraToPageViewModel.getTag(), StringLookup.resolveString(23194), error);
    }

    @Override
    public void accept(Object value) {
        // RxJava hands an error callback a Throwable, so the cast holds wherever this is used as
        // one.
        logError((Throwable) value);
    }
}
