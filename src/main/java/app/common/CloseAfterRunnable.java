/*
 * Wraps a task so that it owns the SerialExecutor while it runs, and releases ownership
 * afterwards, which also dispatches the next queued task.
 */
package app.common;

public final class CloseAfterRunnable implements Runnable {
    public final SerialExecutor serialExecutor;
    public final Runnable runnable;

    public CloseAfterRunnable(SerialExecutor serialExecutor, Runnable runnable) {
        this.serialExecutor = serialExecutor;
        this.runnable = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SerialExecutor serialExecutor = this.serialExecutor;
        // Constructing the lock claims the executor's owner thread; close clears the owner and
        // hands off to the next task.
        ReleasableLock releasableLock = new ReleasableLock(serialExecutor, null);
        try {
            this.runnable.run();
        } catch (Throwable e) {
            // On failure the lock is still closed so the queue keeps moving, and any error from
            // close is attached as suppressed before the original is rethrown.
            try {
                releasableLock.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        releasableLock.close();
    }
}
