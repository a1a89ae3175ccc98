/*
 * Shared ObjectEncoder that builds a single FieldDescriptor at class initialization. The
 * descriptor is named from StringLookup entry 2891 and carries an ArgsBuilder property with key 1.
 */
package app.handlers;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import belnora.StringLookup;

final class OneFieldEventEncoder implements ObjectEncoder {
    /**
     * Declared before the static block, so it exists before descriptor1 is assigned; the
     * constructor reads nothing.
     */
    static final OneFieldEventEncoder INSTANCE = new OneFieldEventEncoder();
    private static final FieldDescriptor descriptor1;

    private OneFieldEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.b_2.a(obj);
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(StringLookup.resolveString(2891));
        ArgsBuilder args = new ArgsBuilder();
        args.setKey(1);
        descriptor1 = builder.withProperty(args.build()).build();
    }
}
