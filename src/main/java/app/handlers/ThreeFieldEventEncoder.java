package app.handlers;

import encoding.FieldSpec;
import encoding.ValueEncoder;
import belnora.StringLookup;

/**
 * Singleton encoder with descriptors at keys 1 to 3; encode always throws.
 */
final class ThreeFieldEventEncoder implements ValueEncoder {
    static final ThreeFieldEventEncoder INSTANCE = new ThreeFieldEventEncoder();
    private static final FieldSpec descriptor1;
    private static final FieldSpec descriptor2;
    private static final FieldSpec descriptor3;

    private ThreeFieldEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.b_2.a(obj);
        throw null;
    }

    static {
        FieldSpec.Builder builder = FieldSpec.builder(StringLookup.resolveString(2034));
        ArgsBuilder args = new ArgsBuilder();
        args.setKey(1);
        descriptor1 = builder.withProperty(args.build()).build();
        FieldSpec.Builder builder2 = FieldSpec.builder(StringLookup.resolveString(2035));
        ArgsBuilder args2 = new ArgsBuilder();
        args2.setKey(2);
        descriptor2 = builder2.withProperty(args2.build()).build();
        FieldSpec.Builder builder3 = FieldSpec.builder(StringLookup.resolveString(2036));
        ArgsBuilder args3 = new ArgsBuilder();
        args3.setKey(3);
        descriptor3 = builder3.withProperty(args3.build()).build();
    }
}
