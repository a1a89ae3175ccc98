/*
 * Singleton RxJava Consumer that logs a throwable under SessionTimeoutManager's tag;
 * checkSessionAsync uses it as its doOnError step.
 */
package dk.weldabex.android.mb1.feature.login.login.model;

import app.logging.AppLog;
import io.reactivex.rxjava3.functions.Consumer;

import belnora.StringLookup;

final class ErrorLogHandler implements Consumer {
    public final static ErrorLogHandler INSTANCE = new ErrorLogHandler();

    public final void logError(Throwable throwable) {
        AppLog.logErrorWithThrowable(
                SessionTimeoutManager.getTag(),
                StringLookup.get(10586),
                throwable
        );
    }

    @Override
    public void accept(Object o) {
        this.logError((Throwable) o);
    }
}
