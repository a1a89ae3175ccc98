/*
 * Receives message broadcasts and handles them off the main thread. onReceive calls goAsync and
 * runs the work on a shared cached pool. A wrapped intent goes to onMessage; otherwise the intent
 * becomes an IntentMessage for handleMessage, while SendMessageTask runs in parallel on a
 * single-thread executor. The result code is set only for ordered broadcasts, and the pending
 * result is finished in a finally block.
 */
package messaging.client;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import belnora.StringLookup;

public abstract class MessageBroadcastReceiver extends BroadcastReceiver {

    /**
     * One executor is shared by all receivers in the process. It is held through a SoftReference,
     * so once it is collected the next call builds a new one, and the unconfigurable wrapper keeps
     * callers from changing the pool.
     */
    protected Executor getExecutor() {
        synchronized (MessageBroadcastReceiver.class) {
            ExecutorService executor = sharedExecutorRef == null ? null : (ExecutorService) sharedExecutorRef.get();
            if (executor == null) {
                internal.ExecutorHooks.prepare();
                executor = Executors.unconfigurableExecutorService(
                        Executors.newCachedThreadPool(new threads.NamedThreadFactory(StringLookup.enhance(0x3a23))));
                sharedExecutorRef = new SoftReference(executor);
            }
            return executor;
        }
    }

    /**
     * Handles an incoming message.
     * <p>
     * This is run off of the main thread, to allow asynchronous work to be performed
     *
     * @param context The context the receiver is running in
     * @param message The message to be handled
     * @return The result code set on an ordered broadcast
     */
    protected abstract int handleMessage(Context context, IntentMessage message);

    /**
     * Handles the extras of an intent wrapped in the received intent.
     * <p>
     * Unlike {@link BroadcastReceiver#onReceive(Context, Intent)}, this is run off of the main thread, to allow
     * asynchronous work to be performed in the receiver.
     *
     * @param context The context the receiver is running in
     * @param extras  The extras of the wrapped intent
     */
    protected abstract void onMessage(Context context, Bundle extras);

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // A null intent is ignored without calling goAsync.
        if (intent == null) return;

        final boolean ordered = isOrderedBroadcast();
        // goAsync keeps the broadcast open after onReceive returns, so finish has to follow on
        // every path, which the finally block below ensures.
        final PendingResult pendingResult = goAsync();
        getExecutor().execute(() -> {
            try {
                int resultCode;
                Object pendingIntent = intent.getParcelableExtra(StringLookup.enhance(0x3a24));
                Intent wrapped = pendingIntent instanceof Intent ? (Intent) pendingIntent : null;
                // A wrapped intent takes precedence, and an intent with no extras at all yields
                // result code 500 without calling handleMessage.
                if (wrapped != null) {
                    resultCode = handleWrappedIntent(context, wrapped);
                } else if (intent.getExtras() == null) {
                    resultCode = 500;
                } else {
                    IntentMessage message = new IntentMessage(intent);
                    CountDownLatch latch = new CountDownLatch(1);
                    Executor executor;
                    // The callback executor has one thread, which may time out after 60 idle
                    // seconds. Like the shared pool, it lives behind a SoftReference and is
                    // rebuilt when collected.
                    synchronized (MessageBroadcastReceiver.class) {
                        executor = callbackExecutorRef != null ? (Executor) callbackExecutorRef.get() : null;
                        if (executor == null) {
                            internal.ExecutorHooks.prepare();
                            ThreadPoolExecutor newExecutor = new ThreadPoolExecutor(
                                    1, 1, 60, TimeUnit.SECONDS,
                                    new LinkedBlockingQueue(), new threads.NamedThreadFactory(StringLookup.enhance(0x3a25)));
                            newExecutor.allowCoreThreadTimeOut(true);
                            executor = Executors.unconfigurableExecutorService(newExecutor);
                            callbackExecutorRef = new SoftReference(executor);
                        }
                    }
                    // The send is queued first so it overlaps handleMessage. Afterwards the wait
                    // lasts at most 1 second (1000 ms), and a timeout or an interrupt is only
                    // logged.
                    executor.execute(new SendMessageTask(context, message, latch));
                    resultCode = handleMessage(context, message);
                    try {
                        if (!latch.await(TimeUnit.SECONDS.toMillis(1), TimeUnit.MILLISECONDS)) {
                            Log.w(StringLookup.enhance(0x3a26),
                                    StringLookup.enhance(0x3a27));
                        }
                    } catch (InterruptedException t) {
                        String tag = StringLookup.enhance(0x3a28);
                        String valueOf = String.valueOf(t);
                        Log.w(tag, new StringBuilder().append(StringLookup.enhance(0x3a29)).append(valueOf).toString());
                    }
                }
                // Result codes apply only to ordered broadcasts; for other broadcasts the code is
                // computed and then dropped.
                if (!ordered || pendingResult == null) return;
                pendingResult.setResultCode(resultCode);
            } finally {
                if (pendingResult != null) pendingResult.finish();
            }
        });
    }

    /**
     * Fires the PendingIntent stored in the wrapped intent, if there is one, then passes the
     * remaining extras to onMessage. The sender entry is removed first so onMessage does not see
     * it, and missing extras become an empty Bundle. A matching action returns Activity.RESULT_OK
     * (-1), while any other action is logged and returns 500.
     */
    private final int handleWrappedIntent(Context context, Intent info) {
        String sender = StringLookup.enhance(0x3a1e);
        PendingIntent pendingIntent = info.getParcelableExtra(sender);
        if (pendingIntent != null) {
            try {
                // A cancelled PendingIntent is logged, and handling continues.
                pendingIntent.send();
            } catch (PendingIntent.CanceledException e) {
                Log.e(StringLookup.enhance(0x3a1f), StringLookup.enhance(0x3a20));
            }
        }
        Bundle messageData = info.getExtras();
        if (messageData == null) {
            messageData = new Bundle();
        } else {
            messageData.remove(sender);
        }
        String action = info.getAction();
        if (Objects.equals(action, StringLookup.enhance(0x3a21))) {
            onMessage(context, messageData);
            return Activity.RESULT_OK;
        } else {
            Log.e(StringLookup.enhance(0x3a1f), StringLookup.enhance(0x3a22));
            return 500;
        }
    }

    /**
     * Both executors are static, so all receivers in the process reuse them, and access to them
     * goes through the class lock.
     */
    private static SoftReference sharedExecutorRef = null;
    private static SoftReference callbackExecutorRef = null;
}
