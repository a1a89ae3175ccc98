package app.components;

import app.common.CleanupRegistry;

import f3.d_2;
import f3.g_2;

public final class AuthFactory implements g_2 {
    @Override
    public final Object a(d_2 container) {
        return CleanupRegistry.create();
    }
}
