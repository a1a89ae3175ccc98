package app.bridge;

import belnora.StringLookup;

/**
 * Encoder singleton whose initialiser builds seven descriptors, levels 1 to 7.
 */
final class StubEncoder11 implements j3.c_2 {
    static final StubEncoder11 INSTANCE;

    private StubEncoder11() {
    }

    @Override
    public final void a(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final j3.d_2 context = (j3.d_2) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder11();
        // Each name lookup pairs with the next level number. Built descriptors are discarded
        // rather than stored.
        j3.b_2.b_3 tag1Builder = j3.b_2.a(StringLookup.resolveString(7552));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.b(tag1Key.build()).a();
        j3.b_2.b_3 tag2Builder = j3.b_2.a(StringLookup.resolveString(7553));
        KeyBuilder tag2Key = new KeyBuilder();
        tag2Key.forLevel(2);
        tag2Builder.b(tag2Key.build()).a();
        j3.b_2.b_3 tag3Builder = j3.b_2.a(StringLookup.resolveString(7554));
        KeyBuilder tag3Key = new KeyBuilder();
        tag3Key.forLevel(3);
        tag3Builder.b(tag3Key.build()).a();
        j3.b_2.b_3 tag4Builder = j3.b_2.a(StringLookup.resolveString(7555));
        KeyBuilder tag4Key = new KeyBuilder();
        tag4Key.forLevel(4);
        tag4Builder.b(tag4Key.build()).a();
        j3.b_2.b_3 tag5Builder = j3.b_2.a(StringLookup.resolveString(7556));
        KeyBuilder tag5Key = new KeyBuilder();
        tag5Key.forLevel(5);
        tag5Builder.b(tag5Key.build()).a();
        j3.b_2.b_3 tag6Builder = j3.b_2.a(StringLookup.resolveString(7557));
        KeyBuilder tag6Key = new KeyBuilder();
        tag6Key.forLevel(6);
        tag6Builder.b(tag6Key.build()).a();
        j3.b_2.b_3 tag7Builder = j3.b_2.a(StringLookup.resolveString(7558));
        KeyBuilder tag7Key = new KeyBuilder();
        tag7Key.forLevel(7);
        tag7Builder.b(tag7Key.build()).a();
    }
}
