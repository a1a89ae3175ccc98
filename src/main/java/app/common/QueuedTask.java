/*
 * Holds one runnable and the executor it should later run on, for SerialExecutor's queue; the
 * options argument is not stored.
 */
package app.common;

import java.util.concurrent.Executor;

final class QueuedTask {
    final Executor executor;
    final Runnable runnable;

    QueuedTask(Executor executor, Runnable runnable, TaskOptions taskOptions) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
