/*
 * Firebase component factory that creates a ServiceRegistry.Binding pairing ServiceType.class with
 * a lazy Provider of KeyWrapper, so no KeyWrapper is built until that provider is used.
 */
package app.components;

import app.keys.KeyWrapper;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import registry.ServiceRegistry;
import registry.ServiceType;

public final class ReferenceFactory implements ComponentFactory {
    @Override // f3.g_2
    public final Object create(ComponentContainer container) {
        return new ServiceRegistry.Binding(ServiceType.class, container.getProvider(KeyWrapper.class));
    }
}
