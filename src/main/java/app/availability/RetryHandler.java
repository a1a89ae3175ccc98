/*
 * Handler that re-runs the availability check when it receives message 1 and shows an error
 * notification if the new code is user-resolvable; ServiceErrorHandler.scheduleRetry posts that
 * message after a delay. It runs on the current thread's looper, or on the main looper when the
 * thread has none.
 */
package app.availability;

import app.remote2.BaseHandler;

import belnora.StringLookup;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Objects;

final class RetryHandler extends BaseHandler {
    final ServiceErrorHandler errorHandler;
    private final Context appContext;

    public RetryHandler(ServiceErrorHandler handler, Context context) {
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        Objects.requireNonNull(handler);
        this.errorHandler = handler;
        // Keeps the application context, so the pending retry does not keep the caller's
        // shorter-lived context reachable.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        ServiceErrorHandler errorHandler;
        int what = message.what;
        // Any other message code is logged and dropped.
        if (what != 1) {
            Log.w(StringLookup.resolveString(20594), StringLookup.resolveString(20593) + what);
            return;
        }
        Context context = this.appContext;
        errorHandler = this.errorHandler;
        int availabilityCode = errorHandler.getAvailabilityCode(context);
        // A code that is still 18 is not user-resolvable, so this path shows nothing and schedules
        // no further retry.
        if (errorHandler.isUserResolvable(availabilityCode)) {
            errorHandler.showErrorNotification(context, availabilityCode);
        }
    }
}
