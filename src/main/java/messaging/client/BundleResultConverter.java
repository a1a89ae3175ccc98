/*
 * Converts the outcome of a task for a continuation: a successful task yields its Bundle, and a
 * failed one becomes an IOException. MessagingClient.sendBundleRequest chains the shared INSTANCE
 * onto requests sent through the cloud messaging client.
 */
package messaging.client;

import android.os.Bundle;
import android.util.Log;

import java.io.IOException;

import belnora.StringLookup;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class BundleResultConverter implements Continuation {

    private BundleResultConverter() {
    }

    @Override
    public final Object then(Task task) throws IOException {
        if (task.isSuccessful()) {
            return (Bundle) task.getResult();
        }
        String tag = StringLookup.enhance(0x3b47);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            String valueOf = String.valueOf(task.getException());
            Log.d(tag, new StringBuilder().append(StringLookup.enhance(0x3b48)).append(valueOf).toString());
        }
        // Throwing here fails the task returned by continueWith, and the task's original exception
        // is kept as the cause.
        throw new IOException(StringLookup.enhance(0x3b49), task.getException());
    }

    public static final BundleResultConverter INSTANCE = new BundleResultConverter();
}
