/*
 * Singleton Firebase ObjectEncoder. Its static block creates INSTANCE, then builds seven
 * FieldDescriptors whose names come from StringLookup ids 7552 to 7558 and whose KeyBuilder levels
 * run 1 to 7 in the same order. encode first passes the value to b_2.a and then casts the target
 * to an ObjectEncoderContext.
 */
package app.bridge;

import belnora.StringLookup;

final class StubEncoder11 implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared instance, created by the static block before any descriptor is built; the constructor
     * is private.
     */
    static final StubEncoder11 INSTANCE;

    private StubEncoder11() {
    }

    /**
     * value goes to b_2.a before the cast, and a target of another type raises ClassCastException.
     */
    @Override
    public final void encode(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder11();
        // Each descriptor is built in three steps: name it from a StringLookup id, attach the
        // property a KeyBuilder builds for the given level, then call build.
        com.google.firebase.encoders.FieldDescriptor.Builder tag1Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7552));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.withProperty(tag1Key.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder tag2Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7553));
        KeyBuilder tag2Key = new KeyBuilder();
        tag2Key.forLevel(2);
        tag2Builder.withProperty(tag2Key.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder tag3Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7554));
        KeyBuilder tag3Key = new KeyBuilder();
        tag3Key.forLevel(3);
        tag3Builder.withProperty(tag3Key.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder tag4Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7555));
        KeyBuilder tag4Key = new KeyBuilder();
        tag4Key.forLevel(4);
        tag4Builder.withProperty(tag4Key.build()).build();
        // Id and level stay in step: level 5 uses id 7556 because 7551 + 5 = 7556, and level 7
        // uses 7558.
        com.google.firebase.encoders.FieldDescriptor.Builder tag5Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7556));
        KeyBuilder tag5Key = new KeyBuilder();
        tag5Key.forLevel(5);
        tag5Builder.withProperty(tag5Key.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder tag6Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7557));
        KeyBuilder tag6Key = new KeyBuilder();
        tag6Key.forLevel(6);
        tag6Builder.withProperty(tag6Key.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder tag7Builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(7558));
        KeyBuilder tag7Key = new KeyBuilder();
        tag7Key.forLevel(7);
        tag7Builder.withProperty(tag7Key.build()).build();
    }
}
