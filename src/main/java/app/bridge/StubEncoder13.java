/*
 * Singleton Firebase ObjectEncoder. Its static block creates INSTANCE, then builds two
 * FieldDescriptors named from StringLookup ids 7692 and 7693, with KeyBuilder levels 1 and 2.
 */
package app.bridge;

import belnora.StringLookup;

final class StubEncoder13 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Only instance, created in the static block; the constructor is private.
     */
    static final StubEncoder13 INSTANCE;

    private StubEncoder13() {
    }

    /**
     * value is passed to b_2.a before target is cast, and an incompatible target raises
     * ClassCastException.
     */
    @Override
    public final void encode(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder13();
        com.google.firebase.encoders.FieldDescriptor.Builder tag1Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7692));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.withProperty(tag1Key.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder tag2Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7693));
        KeyBuilder tag2Key = new KeyBuilder();
        tag2Key.forLevel(2);
        tag2Builder.withProperty(tag2Key.build()).build();
    }
}
