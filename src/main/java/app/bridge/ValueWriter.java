/*
 * ValueEncoderContext that writes one value for the field most recently named by begin, forwarding
 * it to an EncoderOwner. begin must be called before each field: it sets the descriptor and
 * sortKeys flag and clears the written guard. A second add without a new begin throws
 * EncodingException. Strings pass through unchanged, and booleans are converted to int.
 */
package app.bridge;

import com.google.firebase.encoders.EncodingException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

import belnora.StringLookup;

final class ValueWriter implements ValueEncoderContext {
    private final EncoderOwner owner;
    /**
     * Becomes true after the first add since the last begin, and is cleared by begin.
     */
    private boolean written = false;
    private FieldDescriptor currentBuilder;
    private boolean sortKeys;

    ValueWriter(EncoderOwner owner) {
        this.owner = owner;
        this.sortKeys = false;
    }

    /**
     * Enforces one add per begin: the first call sets written, the second throws. For example,
     * add("a") followed by add(true) fails on the boolean.
     */
    private final void checkNotWritten() {
        if (written) {
            throw new EncodingException(
                    StringLookup.resolveString(4413));
        } else {
            written = true;
        }
    }

    /**
     * Must run before each add; the descriptor and flag stored here are what the next add forwards
     * to the owner.
     */
    final void begin(FieldDescriptor elementBuilder , boolean quoted) {
        written = false;
        currentBuilder = elementBuilder;
        sortKeys = quoted;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkNotWritten();
        owner.encodeString(currentBuilder, str, sortKeys);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean flag) throws IOException {
        checkNotWritten();
        // Booleans reach the owner as ints: 1 for true and 0 for false.
        owner.encodeBoolean(currentBuilder, flag ? 1 : 0, sortKeys);
        return this;
    }
}
