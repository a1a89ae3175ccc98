/*
 * Shared ObjectEncoder whose static initializer builds four FieldDescriptors, each named from
 * StringLookup. Each gets an ArgsBuilder property whose key matches its number, 1 to 4. INSTANCE
 * is the only object of the class.
 */
package app.handlers;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import belnora.StringLookup;

final class FourFieldEventEncoder implements ObjectEncoder {
    /**
     * Declared first, so it exists before the descriptors are assigned; the constructor reads none
     * of them.
     */
    static final FourFieldEventEncoder INSTANCE = new FourFieldEventEncoder();
    private static final FieldDescriptor descriptor1;
    private static final FieldDescriptor descriptor2;
    private static final FieldDescriptor descriptor3;
    private static final FieldDescriptor descriptor4;

    private FourFieldEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.b_2.a(obj);
        throw null;
    }

    static {
        // Lookup indices 403 to 406 pair in order with keys 1 to 4, and each ArgsBuilder is used
        // for one descriptor only.
        FieldDescriptor.Builder builder = FieldDescriptor.builder(StringLookup.resolveString(403));
        ArgsBuilder args = new ArgsBuilder();
        args.setKey(1);
        descriptor1 = builder.withProperty(args.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder(StringLookup.resolveString(404));
        ArgsBuilder args2 = new ArgsBuilder();
        args2.setKey(2);
        descriptor2 = builder2.withProperty(args2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder(StringLookup.resolveString(405));
        ArgsBuilder args3 = new ArgsBuilder();
        args3.setKey(3);
        descriptor3 = builder3.withProperty(args3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder(StringLookup.resolveString(406));
        ArgsBuilder args4 = new ArgsBuilder();
        args4.setKey(4);
        descriptor4 = builder4.withProperty(args4.build()).build();
    }
}
