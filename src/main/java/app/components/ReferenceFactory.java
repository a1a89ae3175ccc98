package app.components;

import app.keys.KeyWrapper;

import f3.d_2;
import f3.g_2;

import registry.ServiceRegistry;
import registry.ServiceType;

public final class ReferenceFactory implements g_2 {
    @Override // f3.g_2
    public final Object a(d_2 container) {
        return new ServiceRegistry.Binding(ServiceType.class, container.d(KeyWrapper.class));
    }
}
