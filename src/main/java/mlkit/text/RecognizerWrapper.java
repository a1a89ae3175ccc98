/*
 * Forwards recognition requests to a DurationViewState. The object argument must be an
 * EventEnvelope, or the cast throws ClassCastException.
 */
package mlkit.text;

import app.bridge.EventEnvelope;
import app.bridge.EventSource;
import app.bridge.ScheduleInfo;

public final class RecognizerWrapper {
    public final DurationViewState recognizer;

    public RecognizerWrapper(DurationViewState durationViewState) {
        this.recognizer = durationViewState;
    }

    public final EventSource recognize(Object obj, int i, ScheduleInfo cameraInputInfo) {
        return this.recognizer.process((EventEnvelope) obj, i, cameraInputInfo);
    }
}
