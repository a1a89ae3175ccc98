/*
 * Firebase component factory that builds an OnDeviceTextRecognizerFactory from the
 * RecognizerFactory and ExecutorProvider registered in the container.
 */
package mlkit.text;

import app.common.ExecutorProvider;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class OnDeviceTextRecognizerFactoryComponent implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        return new OnDeviceTextRecognizerFactory((RecognizerFactory) container.get(RecognizerFactory.class), (ExecutorProvider) container.get(ExecutorProvider.class));
    }
}
