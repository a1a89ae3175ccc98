/*
 * Firebase component factory that builds a new ThreadPoolTaskExecutor with no dependencies;
 * LazyProviderFactory asks for this type lazily through a Provider.
 */
package app.components;

import app.common.ThreadPoolTaskExecutor;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class StoreFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new ThreadPoolTaskExecutor();
    }
}
