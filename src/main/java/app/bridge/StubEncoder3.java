package app.bridge;

import belnora.StringLookup;

/**
 * Encoder singleton with one descriptor at level 1.
 */
final class StubEncoder3 implements j3.c_2 {
    static final StubEncoder3 INSTANCE;

    private StubEncoder3() {
    }

    @Override
    public final void a(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final j3.d_2 context = (j3.d_2) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder3();
        // The built descriptor is not stored. Only the builder calls run during class
        // initialisation.
        j3.b_2.b_3 tag1Builder = j3.b_2.a(StringLookup.resolveString(12914));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.b(tag1Key.build()).a();
    }
}
