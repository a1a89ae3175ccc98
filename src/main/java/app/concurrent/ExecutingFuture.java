package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future that accepts a runnable together with the executor to run it on.
 */
public interface ExecutingFuture extends Future {

    /**
     * Runs the given runnable on the given executor.
     */
    void runWithExecutor(Runnable callable, Executor executor);

}
