package app.bridge;

import belnora.StringLookup;

/**
 * Encoder singleton with one descriptor at level 1.
 */
final class StubEncoder17 implements j3.c_2 {
    static final StubEncoder17 INSTANCE;

    private StubEncoder17() {
    }

    @Override
    public final void a(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final j3.d_2 context = (j3.d_2) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder17();
        // The built descriptor is discarded rather than stored.
        j3.b_2.b_3 tag1Builder = j3.b_2.a(StringLookup.resolveString(6473));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.b(tag1Key.build()).a();
    }
}
