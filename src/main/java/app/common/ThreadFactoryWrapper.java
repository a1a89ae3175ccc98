package app.common;

import java.util.concurrent.ThreadFactory;

/**
 * Wraps another factory so every thread it creates runs its work through
 * ThreadPoolTaskExecutor.runWithQueue.
 */
public final class ThreadFactoryWrapper implements ThreadFactory {
    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory threadFactory) {
        this.delegate = threadFactory;
    }

    @Override
    public final java.lang.Thread newThread(Runnable runnable) {
        // Every runnable is routed through ThreadPoolTaskExecutor.runWithQueue.
        return this.delegate.newThread(() -> ThreadPoolTaskExecutor.runWithQueue(runnable));
    }
}
