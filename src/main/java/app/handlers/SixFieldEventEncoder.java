/*
 * Shared ObjectEncoder whose static initializer builds six FieldDescriptors, each named from
 * StringLookup. Each carries an ArgsBuilder property whose key equals its number, 1 to 6. No
 * instance state exists, so the single INSTANCE serves every caller.
 */
package app.handlers;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import belnora.StringLookup;

final class SixFieldEventEncoder implements ObjectEncoder {
    /**
     * Initialized before the static block below, because it is declared first. The constructor
     * touches no descriptor, so nothing observes them while they are still null.
     */
    static final SixFieldEventEncoder INSTANCE = new SixFieldEventEncoder();
    private static final FieldDescriptor descriptor1;
    private static final FieldDescriptor descriptor2;
    private static final FieldDescriptor descriptor3;
    private static final FieldDescriptor descriptor4;
    private static final FieldDescriptor descriptor5;
    private static final FieldDescriptor descriptor6;

    private SixFieldEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.b_2.a(obj);
        throw null;
    }

    static {
        // All six descriptors are built by the same three steps: a builder from a looked-up name,
        // an ArgsBuilder with the key, then withProperty and build. Lookup indices 392 to 397 line
        // up in order with keys 1 to 6, and each ArgsBuilder serves one descriptor.
        FieldDescriptor.Builder builder = FieldDescriptor.builder(StringLookup.resolveString(392));
        ArgsBuilder args = new ArgsBuilder();
        args.setKey(1);
        descriptor1 = builder.withProperty(args.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder(StringLookup.resolveString(393));
        ArgsBuilder args2 = new ArgsBuilder();
        args2.setKey(2);
        descriptor2 = builder2.withProperty(args2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder(StringLookup.resolveString(394));
        ArgsBuilder args3 = new ArgsBuilder();
        args3.setKey(3);
        descriptor3 = builder3.withProperty(args3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder(StringLookup.resolveString(395));
        ArgsBuilder args4 = new ArgsBuilder();
        args4.setKey(4);
        descriptor4 = builder4.withProperty(args4.build()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder(StringLookup.resolveString(396));
        ArgsBuilder args5 = new ArgsBuilder();
        args5.setKey(5);
        descriptor5 = builder5.withProperty(args5.build()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder(StringLookup.resolveString(397));
        ArgsBuilder args6 = new ArgsBuilder();
        args6.setKey(6);
        descriptor6 = builder6.withProperty(args6.build()).build();
    }
}
