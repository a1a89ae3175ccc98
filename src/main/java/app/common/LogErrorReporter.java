package app.common;

import android.util.Log;

import belnora.StringLookup;
import tasks.FailureListener;

/**
 * Writes every failure to the Android error log together with its stack trace.
 */
public final class LogErrorReporter implements FailureListener {
    @Override // tasks.FailureListener
    public final void onFailure(Exception exc) {
        Log.e(StringLookup.resolveString(20495), StringLookup.resolveString(20496), exc);
    }
}
