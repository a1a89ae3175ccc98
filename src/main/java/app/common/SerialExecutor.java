/*
 * Serializes tasks: execute starts a task at once when none is running and otherwise queues it
 * with its executor. Each task is wrapped in CloseAfterRunnable, whose ReleasableLock records the
 * owner thread and, on close, calls runNext to dispatch the next queued task or clear running. The
 * owner thread and runNext reach those helpers through the static accessors.
 */
package app.common;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

// Runs submitted tasks one after another, each on the executor it was submitted with.
public class SerialExecutor {
    private final AtomicReference ownerThread = new AtomicReference();
    private final Object lock = new Object();
    private final Queue tasks = new ArrayDeque();
    /**
     * True from the first dispatch until runNext finds the queue empty; read and written only
     * under lock.
     */
    private boolean running = false;

    static AtomicReference getOwnerThread(SerialExecutor serialExecutor) {
        return serialExecutor.ownerThread;
    }

    static void runNextFor(SerialExecutor serialExecutor) {
        serialExecutor.runNext();
    }

    private final void runNext() {
        QueuedTask queuedTask;
        // Only the dequeue happens under the lock; dispatch happens after the lock is released, so
        // an executor that runs tasks inline does not run them while holding it.
        synchronized (this.lock) {
            if (this.tasks.isEmpty()) {
                this.running = false;
                return;
            }
            queuedTask = (QueuedTask) this.tasks.remove();
        }
        scheduleOn(queuedTask.executor, queuedTask.runnable);
    }

    private final void scheduleOn(Executor executor, Runnable runnable) {
        CloseAfterRunnable closeAfterRunnable = new CloseAfterRunnable(this, runnable);
        try {
            executor.execute(closeAfterRunnable);
        } catch (RejectedExecutionException e) {
            runNext();
        }
    }

    public void execute(Executor executor, Runnable runnable) {
        synchronized (this.lock) {
            // Example: while one task runs, two further calls are queued; as each task finishes it
            // dispatches the next, in submission order.
            if (this.running) {
                this.tasks.add(new QueuedTask(executor, runnable, null));
                return;
            }
            this.running = true;
        }
        scheduleOn(executor, runnable);
    }
}
