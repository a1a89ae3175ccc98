/*
 * Counts down a latch when a task completes, whether it succeeded or failed, so a thread waiting
 * in MessageBroadcastReceiver.onReceive is released either way.
 */
package messaging.client;

import java.util.concurrent.CountDownLatch;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class LatchCompletionListener implements OnCompleteListener {

    public LatchCompletionListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onComplete(Task task) {
        latch.countDown();
    }

    public final CountDownLatch latch;
}
