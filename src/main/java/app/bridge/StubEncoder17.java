/*
 * Singleton Firebase ObjectEncoder. Its static block creates INSTANCE, then builds one
 * FieldDescriptor named from StringLookup id 6473, with KeyBuilder level 1.
 */
package app.bridge;

import belnora.StringLookup;

final class StubEncoder17 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Only instance, created in the static block; the constructor is private.
     */
    static final StubEncoder17 INSTANCE;

    private StubEncoder17() {
    }

    /**
     * value goes to b_2.a before target is cast; a target of another type raises
     * ClassCastException.
     */
    @Override
    public final void encode(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder17();
        com.google.firebase.encoders.FieldDescriptor.Builder tag1Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(6473));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.withProperty(tag1Key.build()).build();
    }
}
