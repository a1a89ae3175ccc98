package app.components;

import app.common.ExecutorProvider;
import app.common.ThreadPoolTaskExecutor;

import f3.d_2;
import f3.g_2;

public final class LazyProviderFactory implements g_2 {
    @Override
    public final Object a(d_2 container) {
        return new ExecutorProvider(container.d(ThreadPoolTaskExecutor.class));
    }
}
