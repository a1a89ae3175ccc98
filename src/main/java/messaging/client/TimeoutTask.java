/*
 * Fails a pending request with an IOException when run; MessagingClient schedules it 30 seconds
 * after each intent request.
 */
package messaging.client;

import android.util.Log;

import java.io.IOException;

import belnora.StringLookup;
import tasks.CompletionSource;

public final class TimeoutTask implements Runnable {

    public TimeoutTask(CompletionSource completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public final void run() {
        IOException exception = new IOException(StringLookup.enhance(0x3b9b));
        // trySetException has no effect on a source that has already completed, so the warning is
        // logged only when the timeout actually fails the request.
        if (completionSource.trySetException(exception)) {
            Log.w(StringLookup.enhance(0x3b9c), StringLookup.enhance(0x3b9d));
        }
    }

    public final CompletionSource completionSource;
}
