/*
 * Firebase component factory that builds ConfigFormats from the MlKitContext resolved at creation
 * time; CallbackFactory hands the same context type to KeyWrapper.
 */
package app.components;

import app.common.MlKitContext;
import app.config.ConfigFormats;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class SessionProviderFactory implements ComponentFactory {
    @Override // f3.g_2
    public final Object create(ComponentContainer container) {
        return new ConfigFormats((MlKitContext) container.get(MlKitContext.class));
    }
}
