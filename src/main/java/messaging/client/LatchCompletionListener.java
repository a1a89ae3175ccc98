package messaging.client;

import java.util.concurrent.CountDownLatch;

import tasks.CompletionListener;
import tasks.Observable2;

/**
 * Counts the latch down once when the task completes, whether it succeeded or failed.
 */
public final class LatchCompletionListener implements CompletionListener {

    public LatchCompletionListener(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public final void onComplete(Observable2 task) {
        latch.countDown();
    }

    public final CountDownLatch latch;
}
