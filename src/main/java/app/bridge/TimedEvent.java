/*
 * Immutable holder filled once from an ExtendedOptionsBuilder with a timestamp, a payload and
 * three Boolean flags, each exposed through a plain getter.
 */
package app.bridge;

import com.google.android.gms.internal.mlkit_vision_text_common.zzou;

public final class TimedEvent {
    /**
     * These fields use boxed types, so callers that unbox a null value get a NullPointerException.
     */
    private final Long timestamp;
    private final zzou payload;
    private final Boolean sampled;
    private final Boolean enabledFlag;
    private final Boolean verified;

    TimedEvent(ExtendedOptionsBuilder builder, AbstractRecord record) {
        timestamp = ExtendedOptionsBuilder.getTimestamp(builder);
        payload = ExtendedOptionsBuilder.getMetadata(builder);
        // The names differ from the getters they come from: sampled comes from getVerbose,
        // enabledFlag from getCompleted and verified from getSuccessful.
        sampled = ExtendedOptionsBuilder.getVerbose(builder);
        enabledFlag = ExtendedOptionsBuilder.getCompleted(builder);
        verified = ExtendedOptionsBuilder.getSuccessful(builder);
    }

    public final zzou getPayload() { return payload; }
    public final Boolean getEnabledFlag() { return enabledFlag; }
    public final Boolean getVerified() { return verified; }
    public final Boolean getSampled() { return sampled; }
    public final Long getTimestamp() { return timestamp; }
}
