/*
 * Collects bytes, timestamp, encoder, mode and flags through chainable setters. Each build call
 * copies the current values into a new Payload, and the builder stays usable afterwards.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.u6_2;

public final class PayloadBuilder
{
    private byte[] bytes;

    private long timestamp;

    private u6_2 encoder;

    private int mode;

    private int flags;

    public PayloadBuilder() {}

    public final PayloadBuilder setBytes(final byte[] bytes) {
        this.bytes = bytes;
        return this;
    }

    public final PayloadBuilder setEncoder(final u6_2 encoder) {
        this.encoder = encoder;
        return this;
    }

    public final PayloadBuilder setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public final Payload build() {
        // No field is checked, so unset ones pass through as defaults: new
        // PayloadBuilder().setTimestamp(5).build() yields null bytes and encoder, mode 0 and flags
        // 0. Successive builds share the same byte array reference.
        return new Payload(this.bytes, this.timestamp, this.encoder, this.mode, this.flags);
    }

    // The argument is ignored; the mode is always stored as 2.
    public final PayloadBuilder setMode(final int mode) {
        this.mode = 2;
        return this;
    }

    public final PayloadBuilder setFlags(final int flags) {
        this.flags = flags;
        return this;
    }
}
