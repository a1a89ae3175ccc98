package app.handlers;

import encoding.FieldSpec;
import encoding.ValueEncoder;
import belnora.StringLookup;

/**
 * Singleton encoder with descriptors at keys 1 to 6. Its encode always throws, so these
 * descriptors are only built, never written.
 */
final class SixFieldEventEncoder implements ValueEncoder {
    static final SixFieldEventEncoder INSTANCE = new SixFieldEventEncoder();
    private static final FieldSpec descriptor1;
    private static final FieldSpec descriptor2;
    private static final FieldSpec descriptor3;
    private static final FieldSpec descriptor4;
    private static final FieldSpec descriptor5;
    private static final FieldSpec descriptor6;

    private SixFieldEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.b_2.a(obj);
        throw null;
    }

    static {
        FieldSpec.Builder builder = FieldSpec.builder(StringLookup.resolveString(392));
        ArgsBuilder args = new ArgsBuilder();
        args.setKey(1);
        descriptor1 = builder.withProperty(args.build()).build();
        FieldSpec.Builder builder2 = FieldSpec.builder(StringLookup.resolveString(393));
        ArgsBuilder args2 = new ArgsBuilder();
        args2.setKey(2);
        descriptor2 = builder2.withProperty(args2.build()).build();
        FieldSpec.Builder builder3 = FieldSpec.builder(StringLookup.resolveString(394));
        ArgsBuilder args3 = new ArgsBuilder();
        args3.setKey(3);
        descriptor3 = builder3.withProperty(args3.build()).build();
        FieldSpec.Builder builder4 = FieldSpec.builder(StringLookup.resolveString(395));
        ArgsBuilder args4 = new ArgsBuilder();
        args4.setKey(4);
        descriptor4 = builder4.withProperty(args4.build()).build();
        FieldSpec.Builder builder5 = FieldSpec.builder(StringLookup.resolveString(396));
        ArgsBuilder args5 = new ArgsBuilder();
        args5.setKey(5);
        descriptor5 = builder5.withProperty(args5.build()).build();
        FieldSpec.Builder builder6 = FieldSpec.builder(StringLookup.resolveString(397));
        ArgsBuilder args6 = new ArgsBuilder();
        args6.setKey(6);
        descriptor6 = builder6.withProperty(args6.build()).build();
    }
}
