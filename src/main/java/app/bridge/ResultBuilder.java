/*
 * Chained builder that gathers a zzou value, an enabled flag and a MetadataHolder, then passes
 * itself to EventEnvelope, which reads the fields through the static getters.
 */
package app.bridge;

import com.google.android.gms.internal.mlkit_vision_text_common.zzou;

public final class ResultBuilder {
    private zzou metadata;
    private Boolean enabled;
    private MetadataHolder options;

    public ResultBuilder setMetadata(zzou zzouVar) {
        this.metadata = zzouVar;
        return this;
    }

    public ResultBuilder setEnabled(Boolean bool) {
        this.enabled = bool;
        return this;
    }

    public ResultBuilder setOptions(MetadataHolder metadataHolder) {
        this.options = metadataHolder;
        return this;
    }

    /**
     * Each call creates a new EventEnvelope from the current fields; unset fields read as null
     * through the getters.
     */
    public EventEnvelope build() {
        return new EventEnvelope(this, null);
    }

    static zzou getMetadata(ResultBuilder resultBuilder) {
        return resultBuilder.metadata;
    }

    static MetadataHolder getOptions(ResultBuilder resultBuilder) {
        return resultBuilder.options;
    }

    static Boolean getEnabled(ResultBuilder resultBuilder) {
        return resultBuilder.enabled;
    }
}
