/*
 * Holds a byte array, a timestamp, a u6_2 encoder, a mode and flags in final fields. They are set
 * once by the package-private constructor, which PayloadBuilder.build calls.
 */
package app.norlalia.proto;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.u6_2;

public final class Payload
{
    private final byte[] bytes;

    private final long timestamp;

    private final u6_2 encoder;

    private final int mode;

    private final int flags;

    Payload(final byte[] bytes, final long timestamp, final u6_2 encoder, final int mode, final int flags) {
        this.bytes = bytes;
        this.timestamp = timestamp;
        this.encoder = encoder;
        this.mode = mode;
        this.flags = flags;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final u6_2 getEncoder() {
        return this.encoder;
    }

    /**
     * Returns the stored array itself, the same one passed to the constructor, so changes made
     * through it show up for every holder of this Payload.
     */
    public final byte[] getBytes() {
        return this.bytes;
    }

    public final int getMode() {
        return this.mode;
    }

    public final int getFlags() {
        return this.flags;
    }
}
