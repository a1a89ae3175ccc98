package app.components;

import java.util.Set;

import f3.d_2;
import f3.g_2;

import registry.ServiceRegistry;

public final class SetProviderFactory implements g_2 {
    @Override // f3.g_2
    public final Object a(d_2 container) {
        Set bindings = container.e(ServiceRegistry.Binding.class);
        return new ServiceRegistry(bindings);
    }
}
