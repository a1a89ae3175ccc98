/*
 * Sorts each error passed to accept by type, logs it, and for some types hands it on to the
 * current thread's uncaught exception handler. An UndeliverableException is first unwrapped to its
 * cause. IO and socket errors, interrupts and unlisted types are only logged as warnings.
 * NullPointerException, IllegalArgumentException and IllegalStateException are logged as errors
 * and then passed to the handler.
 */
package network;

import app.logging.AppLog;

import belnora.StringLookup;

import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.IOException;
import java.net.SocketException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorReporter implements Consumer {
    public static final ReporterCompanion Companion = new ReporterCompanion((DefaultConstructorMarker) null);
    private static final String TAG = ErrorReporter.class.getSimpleName();

    public void report(Throwable error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(2028));
        // Unwrapping lets the checks below see the real failure. For example, a wrapped
        // IOException is logged as a network warning instead of falling into the final branch.
        if (error instanceof UndeliverableException) {
            Throwable cause = error.getCause();
            if (cause != null) {
                error = cause;
            }
        }
        if ((error instanceof IOException) || (error instanceof SocketException)) {
            AppLog.logWarnWithThrowable(TAG, StringLookup.resolveString(2033), error);
        } else if (error instanceof InterruptedException) {
            AppLog.logWarnWithThrowable(TAG, StringLookup.resolveString(2029), error);
        } else if ((error instanceof NullPointerException) || (error instanceof IllegalArgumentException)) {
            AppLog.logErrorWithThrowable(TAG, StringLookup.resolveString(2032), error);
            Thread currentThread = Thread.currentThread();
            // Passing the error to the uncaught handler lets it reach the thread's crash handling
            // instead of ending in a log line. getUncaughtExceptionHandler falls back to the
            // thread group when the thread has no handler of its own.
            currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
        } else if (error instanceof IllegalStateException) {
            AppLog.logErrorWithThrowable(TAG, StringLookup.resolveString(2030), error);
            Thread currentThread2 = Thread.currentThread();
            currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, error);
        } else {
            AppLog.logWarnWithThrowable(TAG, StringLookup.resolveString(2031), error);
        }
    }

    public static final class ReporterCompanion {
        private ReporterCompanion() {
        }

        public /* synthetic */ ReporterCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void accept(Object error) {
        // The cast assumes every value passed in is a Throwable; anything else throws
        // ClassCastException.
        report((Throwable) error);
    }
}
