/*
 * Singleton Firebase ObjectEncoder. Its static block creates INSTANCE, then builds one
 * FieldDescriptor named from StringLookup id 12914, with KeyBuilder level 1.
 */
package app.bridge;

import belnora.StringLookup;

final class StubEncoder3 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Only instance, created in the static block; the constructor is private.
     */
    static final StubEncoder3 INSTANCE;

    private StubEncoder3() {
    }

    /**
     * value is passed to b_2.a before the cast, and an incompatible target raises
     * ClassCastException.
     */
    @Override
    public final void encode(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder3();
        com.google.firebase.encoders.FieldDescriptor.Builder tag1Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12914));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.withProperty(tag1Key.build()).build();
    }
}
