/*
 * process takes an InputImage and returns a PendingResult. close, also reachable through
 * Closeable, is bound to ON_DESTROY, so a lifecycle observing the recognizer closes it on destroy.
 */
package textrecognition;

import tasks.PendingResult;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;

import com.google.mlkit.vision.common.InputImage;

import api.Releasable;

import java.io.Closeable;

public interface TextRecognizer extends Closeable, LifecycleObserver, Releasable {
    PendingResult process(InputImage imageInput);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void close();
}
