/*
 * Chooses an executor: the one passed in when it is not null, otherwise whatever the injected
 * provider returns on that call.
 */
package app.common;

import inject.Provider;

import java.util.concurrent.Executor;

public class ExecutorProvider {
    private final Provider executorProvider;

    public ExecutorProvider(Provider provider) {
        this.executorProvider = provider;
    }

    public Executor getExecutor(Executor executor) {
        if (executor != null) {
            return executor;
        }
        return (Executor) this.executorProvider.get();
    }
}
