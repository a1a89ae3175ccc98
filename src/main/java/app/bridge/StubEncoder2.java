package app.bridge;

import belnora.StringLookup;

/**
 * Encoder singleton whose initialiser builds two descriptors, levels 1 and 2.
 */
final class StubEncoder2 implements j3.c_2 {
    static final StubEncoder2 INSTANCE;

    private StubEncoder2() {
    }

    @Override
    public final void a(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final j3.d_2 context = (j3.d_2) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder2();
        // Built descriptors are discarded rather than stored.
        j3.b_2.b_3 tag1Builder = j3.b_2.a(StringLookup.resolveString(11820));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.b(tag1Key.build()).a();
        j3.b_2.b_3 tag2Builder = j3.b_2.a(StringLookup.resolveString(11821));
        KeyBuilder tag2Key = new KeyBuilder();
        tag2Key.forLevel(2);
        tag2Builder.b(tag2Key.build()).a();
    }
}
