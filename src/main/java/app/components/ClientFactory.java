package app.components;

import app.common.CleanupRegistry;
import app.common.RegistryHolder;

import f3.d_2;
import f3.g_2;

public final class ClientFactory implements g_2 {
    @Override
    public final Object a(d_2 container) {
        return new RegistryHolder((CleanupRegistry) container.a(CleanupRegistry.class));
    }
}
