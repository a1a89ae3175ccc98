/*
 * Singleton Firebase ObjectEncoder. Its static block creates INSTANCE, then builds three
 * FieldDescriptors named from StringLookup ids 7496 to 7498, with KeyBuilder levels 1 to 3.
 */
package app.bridge;

import belnora.StringLookup;

final class StubEncoder10 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Only instance; the private constructor is called once, in the static block.
     */
    static final StubEncoder10 INSTANCE;

    private StubEncoder10() {
    }

    /**
     * Passes value to b_2.a first. A non-ObjectEncoderContext target then fails the cast with
     * ClassCastException.
     */
    @Override
    public final void encode(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder10();
        // The Nth descriptor pairs id 7495 + N with level N; for example, level 2 uses 7497.
        com.google.firebase.encoders.FieldDescriptor.Builder tag1Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7496));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.withProperty(tag1Key.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder tag2Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7497));
        KeyBuilder tag2Key = new KeyBuilder();
        tag2Key.forLevel(2);
        tag2Builder.withProperty(tag2Key.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder tag3Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7498));
        KeyBuilder tag3Key = new KeyBuilder();
        tag3Key.forLevel(3);
        tag3Builder.withProperty(tag3Key.build()).build();
    }
}
