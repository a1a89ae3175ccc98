/*
 * Firebase component factory that creates a RecognizerFactory from the MlKitContext registered in
 * the container.
 */
package mlkit.text;

import app.common.MlKitContext;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class RecognizerFactoryComponent implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new RecognizerFactory((MlKitContext) container.get(MlKitContext.class));
    }
}
