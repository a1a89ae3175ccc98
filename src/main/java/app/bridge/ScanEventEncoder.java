/*
 * Singleton Firebase ObjectEncoder whose class initializer builds four FieldDescriptors, named by
 * StringLookup ids 6263 to 6266 and tagged through IntValueBuilder with proto numbers 1 to 4 in
 * matching order.
 */
package app.bridge;

import belnora.StringLookup;

final class ScanEventEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared instance; the private constructor below keeps it the only one.
     */
    static final ScanEventEncoder INSTANCE = new ScanEventEncoder();

    static {
        // Each step resolves a name, sets the tag with setLevel and attaches the resulting
        // EncodedFieldKey as a property. Id 6263 pairs with tag 1, and each next id pairs with the
        // next tag, up to 6266 and tag 4.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(6263));
        IntValueBuilder intValueBuilder = new IntValueBuilder();
        intValueBuilder.setLevel(1);
        builder.withProperty(intValueBuilder.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(6264));
        IntValueBuilder intValueBuilder2 = new IntValueBuilder();
        intValueBuilder2.setLevel(2);
        builder2.withProperty(intValueBuilder2.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(6265));
        IntValueBuilder intValueBuilder3 = new IntValueBuilder();
        intValueBuilder3.setLevel(3);
        builder3.withProperty(intValueBuilder3.build()).build();

        // The last descriptor: id 6266 carries tag 4.
        com.google.firebase.encoders.FieldDescriptor.Builder builder4 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(6266));
        IntValueBuilder intValueBuilder4 = new IntValueBuilder();
        intValueBuilder4.setLevel(4);
        builder4.withProperty(intValueBuilder4.build()).build();
    }

    private ScanEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        android.support.v4.media.session.b_2.a(obj);
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
