/*
 * Firebase component factory that builds a KeyWrapper around the MlKitContext the container
 * resolves, so MlKitContext must be available in that container.
 */
package app.components;

import app.common.MlKitContext;
import app.keys.KeyWrapper;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class CallbackFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new KeyWrapper((MlKitContext) container.get(MlKitContext.class));
    }
}
