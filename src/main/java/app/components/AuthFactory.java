/*
 * Firebase component factory that builds a CleanupRegistry through its static create method and
 * needs nothing from the container.
 */
package app.components;

import app.common.CleanupRegistry;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class AuthFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return CleanupRegistry.create();
    }
}
