package app.bridge;

import belnora.StringLookup;

/**
 * Encoder singleton with descriptors at levels 1 and 2.
 */
final class StubEncoder13 implements j3.c_2 {
    static final StubEncoder13 INSTANCE;

    private StubEncoder13() {
    }

    @Override
    public final void a(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final j3.d_2 context = (j3.d_2) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder13();
        // Built descriptors are discarded rather than stored.
        j3.b_2.b_3 tag1Builder = j3.b_2.a(StringLookup.resolveString(7692));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.b(tag1Key.build()).a();
        j3.b_2.b_3 tag2Builder = j3.b_2.a(StringLookup.resolveString(7693));
        KeyBuilder tag2Key = new KeyBuilder();
        tag2Key.forLevel(2);
        tag2Builder.b(tag2Key.build()).a();
    }
}
