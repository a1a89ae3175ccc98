/*
 * Firebase component factory that builds an InstallationIdStore from the Context registered in the
 * component container.
 */
package app.common;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import android.content.Context;

public final class ContextComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new InstallationIdStore((Context) componentContainer.get(Context.class));
    }
}
