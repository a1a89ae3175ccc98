package app.common;

import java.util.concurrent.ThreadFactory;

/**
 * Wraps another factory so every thread it creates runs its work through
 * ThreadPoolTaskExecutor.runTask.
 */
public final class ThreadFactoryWrapper implements ThreadFactory {
    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory threadFactory) {
        this.delegate = threadFactory;
    }

    @Override
    public final java.lang.Thread newThread(Runnable runnable) {
        // Every runnable is routed through ThreadPoolTaskExecutor.runTask.
        return this.delegate.newThread(() -> ThreadPoolTaskExecutor.runTask(runnable));
    }
}
