package app.bridge;

import belnora.StringLookup;

/**
 * Encoder singleton with descriptors at levels 1 to 4.
 */
final class StubEncoder16 implements j3.c_2 {
    static final StubEncoder16 INSTANCE;

    private StubEncoder16() {
    }

    @Override
    public final void a(final Object value, final Object target) {
        android.support.v4.media.session.b_2.a(value);
        final j3.d_2 context = (j3.d_2) target;
        throw null;
    }

    static {
        INSTANCE = new StubEncoder16();
        // Each descriptor is built and discarded, one per level.
        j3.b_2.b_3 tag1Builder = j3.b_2.a(StringLookup.resolveString(6462));
        KeyBuilder tag1Key = new KeyBuilder();
        tag1Key.forLevel(1);
        tag1Builder.b(tag1Key.build()).a();
        j3.b_2.b_3 tag2Builder = j3.b_2.a(StringLookup.resolveString(6463));
        KeyBuilder tag2Key = new KeyBuilder();
        tag2Key.forLevel(2);
        tag2Builder.b(tag2Key.build()).a();
        j3.b_2.b_3 tag3Builder = j3.b_2.a(StringLookup.resolveString(6464));
        KeyBuilder tag3Key = new KeyBuilder();
        tag3Key.forLevel(3);
        tag3Builder.b(tag3Key.build()).a();
        j3.b_2.b_3 tag4Builder = j3.b_2.a(StringLookup.resolveString(6465));
        KeyBuilder tag4Key = new KeyBuilder();
        tag4Key.forLevel(4);
        tag4Builder.b(tag4Key.build()).a();
    }
}
