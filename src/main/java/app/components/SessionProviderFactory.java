package app.components;

import app.common.MlKitContext;
import app.config.ConfigFormats;

import f3.d_2;
import f3.g_2;

public final class SessionProviderFactory implements g_2 {
    @Override // f3.g_2
    public final Object a(d_2 container) {
        return new ConfigFormats((MlKitContext) container.a(MlKitContext.class));
    }
}
