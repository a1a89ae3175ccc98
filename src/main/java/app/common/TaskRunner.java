/*
 * Runs callables one at a time through a SerialExecutor, with reference counting that drives lazy
 * setup and teardown. Callers must acquire before submit or releaseAsync, since both check that
 * the count is positive. The first task after construction or after a full release calls
 * initializeTask. When releases bring the count to zero, onReleased runs and the initialized flag
 * resets, so the next task initializes again. Cancellation is checked before and after each step.
 */
package app.common;

import app.auth2.Preconditions;

import com.google.mlkit.common.MlKitException;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Tasks;

import concurrent.TraceHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import belnora.StringLookup;

public abstract class TaskRunner {
    /**
     * Number of acquire calls not yet matched by a completed release.
     */
    private final AtomicInteger pendingCount = new AtomicInteger(0);
    protected final SerialExecutor sequencer;
    /**
     * Set after initializeTask succeeds and cleared on the final release; read and written only
     * inside tasks run by the sequencer.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    public abstract void initializeTask() throws MlKitException;

    protected abstract void onReleased();

    protected TaskRunner(SerialExecutor serialExecutor) {
        this.sequencer = serialExecutor;
    }

    public Task submit(final Executor executor, final Callable callable, final CancellationToken cancellationToken) {
        // Calling submit without a prior acquire fails here.
        Preconditions.checkState(this.pendingCount.get() > 0);
        // A token that is already cancelled gets a cancelled task, and nothing is queued.
        if (cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        final CancellationTokenSource taskExecutionHelper = new CancellationTokenSource();
        // The completion source is tied to a separate token source, so cancelling that source
        // cancels the returned task.
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource(taskExecutionHelper.getToken());
        final ErrorReportingExecutor errorReportingExecutor = new ErrorReportingExecutor(executor, cancellationToken, taskExecutionHelper, taskCompletionSource);
        this.sequencer.execute(errorReportingExecutor, new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                if (cancellationToken.isCancellationRequested()) {
                    taskExecutionHelper.cancel();
                    return;
                }
                try {
                    Object obj;
                    try {
                        if (!TaskRunner.this.initialized.get()) {
                            // initializeTask runs at most once per acquire cycle; if it throws,
                            // the flag stays false and the next task tries again.
                            TaskRunner.this.initializeTask();
                            TaskRunner.this.initialized.set(true);
                        }
                        if (cancellationToken.isCancellationRequested()) {
                            taskExecutionHelper.cancel();
                            return;
                        }
                        obj = callable.call();
                    } catch (RuntimeException e) {
                        // Runtime exceptions from initialization or the callable become an
                        // MlKitException with code 13 that keeps the cause; checked exceptions
                        // reach the outer catch unchanged.
                        throw new MlKitException(StringLookup.resolveString(21598), 13, e);
                    }
                    if (cancellationToken.isCancellationRequested()) {
                        taskExecutionHelper.cancel();
                        return;
                    }
                    // The result is set only if the caller's token is still not cancelled after
                    // the call returns.
                    taskCompletionSource.setResult(obj);
                } catch (Exception e) {
                    // A failure that coincides with cancellation is reported as a cancellation
                    // rather than as the exception.
                    if (cancellationToken.isCancellationRequested()) {
                        taskExecutionHelper.cancel();
                        return;
                    }
                    taskCompletionSource.setException(e);
                }
            }
        });
        return taskCompletionSource.getTask();
    }

    public void acquire() {
        this.pendingCount.incrementAndGet();
    }

    public void release(Executor executor) {
        releaseAsync(executor);
    }

    public Task releaseAsync(Executor executor) {
        // The count must be positive when release is called; the decrement itself happens later on
        // the sequencer, after any tasks submitted earlier.
        Preconditions.checkState(this.pendingCount.get() > 0);
        final TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        this.sequencer.execute(executor, new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                int decrementAndGet = TaskRunner.this.pendingCount.decrementAndGet();
                // Catches more releases than acquires; e.g. after one acquire, two releases both
                // pass the earlier check, and the second would drop the count to -1.
                Preconditions.checkState(decrementAndGet >= 0);
                // Only the last release tears down; e.g. after two acquires, the first release
                // leaves the count at 1 and does nothing else.
                if (decrementAndGet == 0) {
                    TaskRunner.this.onReleased();
                    TaskRunner.this.initialized.set(false);
                }
                TraceHelper.endTrace();
                // The returned task completes with null once this release has run in sequence.
                taskCompletionSource.setResult(null);
            }
        });
        return taskCompletionSource.getTask();
    }
}
