/*
 * Turns a task's Bundle result into an IntentMessage by reading the Parcelable stored under one
 * looked-up key; requestIntentMessage chains the shared INSTANCE onto its request.
 */
package messaging.client;

import android.content.Intent;
import android.os.Bundle;

import belnora.StringLookup;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class IntentMessageConverter implements Continuation {

    private IntentMessageConverter() {
    }

    @Override
    public final Object then(Task task) {
        Intent intent = (Intent) ((Bundle) task.getResult()).getParcelable(StringLookup.enhance(0x3b65));
        // A missing entry gives a null result rather than a failure. Unlike BundleResultConverter,
        // there is no success check before getResult.
        return intent != null
                ? new IntentMessage(intent)
                : null;
    }

    public static final IntentMessageConverter INSTANCE = new IntentMessageConverter();
}
