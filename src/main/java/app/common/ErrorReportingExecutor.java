package app.common;

import tasks.ExceptionHandler;
import tasks.ExecutionCondition;
import tasks.TaskExecutionHelper;

import java.util.concurrent.Executor;

public final class ErrorReportingExecutor implements Executor {
    public final Executor executor;
    public final ExecutionCondition condition;
    public final TaskExecutionHelper onFailure;
    public final ExceptionHandler reporter;

    public ErrorReportingExecutor(Executor executor, ExecutionCondition condition, TaskExecutionHelper onFailure, ExceptionHandler reporter) {
        this.executor = executor;
        this.condition = condition;
        this.onFailure = onFailure;
        this.reporter = reporter;
    }

    @Override
    public final void execute(Runnable command) {
        // Only failures thrown by the inner executor's execute are handled here, not failures
        // inside the command.
        try {
            this.executor.execute(command);
        } catch (RuntimeException e) {
            // The failure is handled before the exception is rethrown.
            if (this.condition.isSatisfied()) {
                this.onFailure.handle();
            } else {
                this.reporter.handleException(e);
            }
            // Rethrowing keeps the caller's view of the failure unchanged after handling.
            throw e;
        }
    }
}
