/*
 * Immutable holder that copies a ModelEvent, a zziv metadata value and a PayloadContext out of an
 * EventPayloadBuilder, once, at construction. The constructor is package-private, so payloads are
 * built only inside app.handlers. The getters return the stored references.
 */
package app.handlers;

import com.google.android.gms.internal.mlkit_vision_common.zziv;

public final class EventPayload {
    private final PayloadContext context;
    private final ModelEvent modelEvent;

    private final zziv metadata;

    EventPayload(EventPayloadBuilder builder, PayloadTag tag) {
        this.modelEvent = EventPayloadBuilder.getModelEvent(builder);
        this.metadata = EventPayloadBuilder.getMetadata(builder);
        this.context = EventPayloadBuilder.getContext(builder);
    }

    public final PayloadContext getContext() {
        return context;
    }

    public final zziv getMetadata() {
        return metadata;
    }

    public final ModelEvent getModelEvent() {
        return modelEvent;
    }
}
