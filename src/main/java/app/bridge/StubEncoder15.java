package app.bridge;

import belnora.StringLookup;

/**
 * Encoder singleton with descriptors at levels 1 to 3.
 */
final class StubEncoder15 implements j3.c_2 {
    static final StubEncoder15 INSTANCE;

    private StubEncoder15() {
    }

    @Override
    public final void a(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final j3.d_2 context = (j3.d_2) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder15();
        // Built descriptors are discarded rather than stored.
        j3.b_2.b_3 tag1Builder = j3.b_2.a(StringLookup.resolveString(6494));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.b(tag1Key.build()).a();
        j3.b_2.b_3 tag2Builder = j3.b_2.a(StringLookup.resolveString(6495));
        KeyBuilder tag2Key = new KeyBuilder();
        tag2Key.forLevel(2);
        tag2Builder.b(tag2Key.build()).a();
        j3.b_2.b_3 tag3Builder = j3.b_2.a(StringLookup.resolveString(6496));
        KeyBuilder tag3Key = new KeyBuilder();
        tag3Key.forLevel(3);
        tag3Builder.b(tag3Key.build()).a();
    }
}
