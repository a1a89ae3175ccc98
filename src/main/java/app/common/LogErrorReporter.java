/*
 * Logs each task failure at error level with a looked-up tag and message, attaching the
 * exception's stack trace.
 */
package app.common;

import android.util.Log;

import belnora.StringLookup;
import com.google.android.gms.tasks.OnFailureListener;

public final class LogErrorReporter implements OnFailureListener {
    @Override // tasks.FailureListener
    public final void onFailure(Exception exc) {
        Log.e(StringLookup.resolveString(20495), StringLookup.resolveString(20496), exc);
    }
}
