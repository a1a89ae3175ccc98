/*
 * Runs commands on a wrapped executor and, when handing a command over throws a RuntimeException,
 * signals the failure before rethrowing it. If the shared cancellation token already has
 * cancellation requested, the failure cancels the given CancellationTokenSource; otherwise the
 * exception is set on the TaskCompletionSource so that its task fails. In both cases the same
 * exception still reaches the caller.
 */
package app.common;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.concurrent.Executor;

public final class ErrorReportingExecutor implements Executor {
    public final Executor executor;
    public final CancellationToken condition;
    public final CancellationTokenSource onFailure;
    public final TaskCompletionSource reporter;

    public ErrorReportingExecutor(Executor executor, CancellationToken condition, CancellationTokenSource onFailure, TaskCompletionSource reporter) {
        this.executor = executor;
        this.condition = condition;
        this.onFailure = onFailure;
        this.reporter = reporter;
    }

    @Override
    public final void execute(Runnable command) {
        try {
            this.executor.execute(command);
        } catch (RuntimeException e) {
            // The failure is handled before the exception is rethrown.
            if (this.condition.isCancellationRequested()) {
                this.onFailure.cancel();
            } else {
                this.reporter.setException(e);
            }
            throw e;
        }
    }
}
