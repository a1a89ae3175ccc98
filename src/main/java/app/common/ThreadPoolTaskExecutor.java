/*
 * Executor backed by a fixed pool sized to the processor count, with a per-thread deque that
 * flattens nested execute calls. A thread that has gone through runWithQueue owns a deque. An
 * execute call from such a thread, while its deque holds at most one entry, runs or queues the
 * task on that thread. All other calls hand the task to the pool.
 */
package app.common;

import app.auth2.Preconditions;

import concurrent.ManagedExecutor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolTaskExecutor extends ManagedExecutor {
    static final ThreadLocal localQueue = new ThreadLocal();
    private final ThreadPoolExecutor threadPool;

    public ThreadPoolTaskExecutor() {
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core and maximum size both equal the processor count; because the queue is unbounded,
        // extra tasks wait in it rather than starting more threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(availableProcessors, availableProcessors, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new ThreadFactoryWrapper(defaultThreadFactory));
        this.threadPool = threadPoolExecutor;
        // Idle threads, core threads included, end after 60 seconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
    }

    // Gives the current thread its own task queue, then runs the task.
    static void runWithQueue(Runnable runnable) {
        localQueue.set(new ArrayDeque());
        runnable.run();
    }

    // Runs the task at once unless another one is already running from this queue; queued tasks follow in order.
    private static final void runQueued(Deque deque, Runnable runnable) {
        Preconditions.checkNotNull(deque);
        deque.add(runnable);
        // A size above one means an earlier call on this thread is still in the loop below, and
        // that loop will pick this task up.
        if (deque.size() > 1) {
            return;
        }
        // Runs the current head, removes it, then continues with whatever was queued while it ran,
        // in order.
        do {
            runnable.run();
            deque.removeFirst();
            runnable = (Runnable) deque.peekFirst();
        } while (runnable != null);
    }

    @Override
    protected final ExecutorService getExecutorService() {
        return this.threadPool;
    }

    @Override
    protected final Object getThreadPool() {
        return this.threadPool;
    }

    @Override
    public final void execute(Runnable runnable) {
        Deque deque = (Deque) localQueue.get();
        // With an empty deque the task runs inline at once; inside a running task the deque holds
        // one entry, so the first nested call is queued behind it, while a second nested call sees
        // size 2 and goes to the pool.
        if (deque == null || deque.size() > 1) {
            // The lambda reads localQueue on the pool thread, so it uses that thread's deque
            // rather than the caller's.
            this.threadPool.execute(() -> runQueued((Deque) localQueue.get(), runnable));
        } else {
            runQueued(deque, runnable);
        }
    }
}
