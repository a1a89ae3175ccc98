/*
 * Mutable, chained builder that collects a timestamp, a zzou value and three nullable flags. It
 * then hands itself to TimedEvent, which reads the fields through the package-level static
 * getters.
 */
package app.bridge;

import com.google.android.gms.internal.mlkit_vision_text_common.zzou;

public final class ExtendedOptionsBuilder {
    private Long timestamp;
    private zzou metadata;
    private Boolean verbose;
    private Boolean completed;
    private Boolean successful;

    public ExtendedOptionsBuilder setCompleted(Boolean bool) {
        this.completed = bool;
        return this;
    }

    public ExtendedOptionsBuilder setSuccessful(Boolean bool) {
        this.successful = bool;
        return this;
    }

    public ExtendedOptionsBuilder setTimestamp(Long l) {
        // Clearing the sign bit keeps the stored value non-negative: -1 becomes Long.MAX_VALUE and
        // 5 stays 5. A null argument throws NullPointerException on unboxing.
        this.timestamp = Long.valueOf(l.longValue() & Long.MAX_VALUE);
        return this;
    }

    public ExtendedOptionsBuilder setMetadata(zzou zzouVar) {
        this.metadata = zzouVar;
        return this;
    }

    public ExtendedOptionsBuilder setVerbose(Boolean bool) {
        this.verbose = bool;
        return this;
    }

    /**
     * Each call creates a new TimedEvent from the current fields; unset fields read as null
     * through the getters.
     */
    public TimedEvent build() {
        return new TimedEvent(this, null);
    }

    static zzou getMetadata(ExtendedOptionsBuilder extendedOptionsBuilder) {
        return extendedOptionsBuilder.metadata;
    }

    static Boolean getCompleted(ExtendedOptionsBuilder extendedOptionsBuilder) {
        return extendedOptionsBuilder.completed;
    }

    static Boolean getSuccessful(ExtendedOptionsBuilder extendedOptionsBuilder) {
        return extendedOptionsBuilder.successful;
    }

    static Boolean getVerbose(ExtendedOptionsBuilder extendedOptionsBuilder) {
        return extendedOptionsBuilder.verbose;
    }

    /**
     * Returns the already-masked value, or null if setTimestamp was never called.
     */
    static Long getTimestamp(ExtendedOptionsBuilder extendedOptionsBuilder) {
        return extendedOptionsBuilder.timestamp;
    }
}
