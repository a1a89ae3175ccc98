/*
 * Firebase component factory that wraps the container's CleanupRegistry in a RegistryHolder; the
 * registry is resolved when this object is created.
 */
package app.components;

import app.common.CleanupRegistry;
import app.common.RegistryHolder;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ClientFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new RegistryHolder((CleanupRegistry) container.get(CleanupRegistry.class));
    }
}
