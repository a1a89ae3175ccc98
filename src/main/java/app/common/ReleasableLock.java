/*
 * Marks the current thread as the owner of a SerialExecutor while one task runs; closing clears
 * the owner and starts the next queued task.
 */
package app.common;

import app.auth2.Preconditions;

import java.io.Closeable;

final class ReleasableLock implements Closeable, AutoCloseable {
    final SerialExecutor serialExecutor;

    ReleasableLock(SerialExecutor serialExecutor, LockToken lockToken) {
        this.serialExecutor = serialExecutor;
        // getAndSet must return null, so creating a lock while another thread still owns the
        // executor fails this state check.
        Preconditions.checkState(((Thread) SerialExecutor.getOwnerThread(serialExecutor).getAndSet(Thread.currentThread())) == null);
    }

    @Override // java.lang.Closeable, java.lang.AutoCloseable
    public final void close() {
        SerialExecutor.getOwnerThread(this.serialExecutor).set(null);
        SerialExecutor.runNextFor(this.serialExecutor);
    }
}
