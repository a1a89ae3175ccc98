/*
 * Shared ObjectEncoder that builds one FieldDescriptor when the class initializes. The descriptor
 * is named from a StringLookup entry and tagged through ArgsBuilder with key 1.
 */
package app.handlers;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import belnora.StringLookup;

final class EmptyEventEncoder implements ObjectEncoder {
    /**
     * Created before the static block assigns descriptor, since it is declared first; the empty
     * constructor reads nothing.
     */
    static final EmptyEventEncoder INSTANCE = new EmptyEventEncoder();
    private static final FieldDescriptor descriptor;

    private EmptyEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object context) {
        android.support.v4.media.session.b_2.a(obj);
        throw null;
    }

    static {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(StringLookup.resolveString(1236));
        ArgsBuilder args = new ArgsBuilder();
        args.setKey(1);
        descriptor = builder.withProperty(args.build()).build();
    }
}
