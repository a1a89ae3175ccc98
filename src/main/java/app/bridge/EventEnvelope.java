/*
 * Immutable value object built from a ResultBuilder. It keeps a payload, an enabled flag and a
 * metadata holder, and sets two further fields to null in every instance. equals and hashCode
 * cover the same three values, with fixed null slots in between.
 */
package app.bridge;

import app.auth2.ObjectUtils;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;

public final class EventEnvelope {
    private final zzou payload;
    private final Boolean nullFlag;
    private final Boolean enabled;
    private final FieldCodec nullHolder;
    private final MetadataHolder metadata;

    EventEnvelope(ResultBuilder builder, EventOptions options) {
        payload = ResultBuilder.getMetadata(builder);
        nullFlag = null;
        enabled = ResultBuilder.getEnabled(builder);
        nullHolder = null;
        metadata = ResultBuilder.getOptions(builder);
    }

    public final zzou getPayload() { return payload; }
    public final MetadataHolder getMetadata() { return metadata; }
    public final Boolean getEnabled() { return enabled; }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EventEnvelope)) return false;
        EventEnvelope e = (EventEnvelope) other;
        // equals and hashCode must stay in step: a field added to this comparison has to be added
        // to the hash as well, or equal envelopes could hash differently.
        return ObjectUtils.equal(payload, e.payload)
                && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(enabled, e.enabled)
                && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(metadata, e.metadata);
    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hashObjects(payload, null, enabled, null, metadata);
    }
}
