package app.handlers;

import encoding.FieldSpec;
import encoding.ValueEncoder;
import belnora.StringLookup;

/**
 * Singleton encoder with descriptors at keys 1 and 2; encode always throws.
 */
final class TwoFieldEventEncoderD implements ValueEncoder {
    static final TwoFieldEventEncoderD INSTANCE = new TwoFieldEventEncoderD();
    private static final FieldSpec descriptor1;
    private static final FieldSpec descriptor2;

    private TwoFieldEventEncoderD() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.b_2.a(obj);
        throw null;
    }

    static {
        FieldSpec.Builder builder = FieldSpec.builder(StringLookup.resolveString(24962));
        ArgsBuilder args = new ArgsBuilder();
        args.setKey(1);
        descriptor1 = builder.withProperty(args.build()).build();
        FieldSpec.Builder builder2 = FieldSpec.builder(StringLookup.resolveString(24963));
        ArgsBuilder args2 = new ArgsBuilder();
        args2.setKey(2);
        descriptor2 = builder2.withProperty(args2.build()).build();
    }
}
