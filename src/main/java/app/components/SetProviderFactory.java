/*
 * Firebase component factory that collects every ServiceRegistry.Binding in the container as a set
 * and builds a ServiceRegistry from it; ReferenceFactory produces objects of that Binding type.
 */
package app.components;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import registry.ServiceRegistry;

public final class SetProviderFactory implements ComponentFactory {
    @Override // f3.g_2
    public final Object create(ComponentContainer container) {
        Set bindings = container.setOf(ServiceRegistry.Binding.class);
        return new ServiceRegistry(bindings);
    }
}
