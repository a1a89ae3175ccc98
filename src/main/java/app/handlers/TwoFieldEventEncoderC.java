/*
 * Shared ObjectEncoder holding two FieldDescriptors built at class initialization. Names come from
 * StringLookup, and keys 1 and 2 are attached through separate ArgsBuilder properties in
 * declaration order.
 */
package app.handlers;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import belnora.StringLookup;

final class TwoFieldEventEncoderC implements ObjectEncoder {
    /**
     * Declared first, so it is created before the descriptors are assigned; the constructor reads
     * neither.
     */
    static final TwoFieldEventEncoderC INSTANCE = new TwoFieldEventEncoderC();
    private static final FieldDescriptor descriptor1;
    private static final FieldDescriptor descriptor2;

    private TwoFieldEventEncoderC() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.b_2.a(obj);
        throw null;
    }

    static {
        // Lookup indices 2100 and 2101 pair with keys 1 and 2.
        FieldDescriptor.Builder builder = FieldDescriptor.builder(StringLookup.resolveString(2100));
        ArgsBuilder args = new ArgsBuilder();
        args.setKey(1);
        descriptor1 = builder.withProperty(args.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder(StringLookup.resolveString(2101));
        ArgsBuilder args2 = new ArgsBuilder();
        args2.setKey(2);
        descriptor2 = builder2.withProperty(args2.build()).build();
    }
}
