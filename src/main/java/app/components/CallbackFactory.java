package app.components;

import app.common.MlKitContext;
import app.keys.KeyWrapper;

import f3.d_2;
import f3.g_2;

public final class CallbackFactory implements g_2 {
    @Override
    public final Object a(d_2 container) {
        return new KeyWrapper((MlKitContext) container.a(MlKitContext.class));
    }
}
