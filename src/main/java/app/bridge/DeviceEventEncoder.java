/*
 * Singleton Firebase ObjectEncoder whose class initializer builds five FieldDescriptors. They are
 * named by StringLookup ids 1331 to 1335 and tagged through IntValueBuilder with proto numbers 1
 * to 5 in matching order.
 */
package app.bridge;

import belnora.StringLookup;

final class DeviceEventEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared instance; the private constructor below keeps it the only one.
     */
    static final DeviceEventEncoder INSTANCE = new DeviceEventEncoder();

    static {
        // Each step resolves a name, sets the tag with setLevel and attaches the resulting
        // EncodedFieldKey as a property. Id 1331 pairs with tag 1, and each next id pairs with the
        // next tag.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(1331));
        IntValueBuilder intValueBuilder = new IntValueBuilder();
        intValueBuilder.setLevel(1);
        builder.withProperty(intValueBuilder.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(1332));
        IntValueBuilder intValueBuilder2 = new IntValueBuilder();
        intValueBuilder2.setLevel(2);
        builder2.withProperty(intValueBuilder2.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(1333));
        IntValueBuilder intValueBuilder3 = new IntValueBuilder();
        intValueBuilder3.setLevel(3);
        builder3.withProperty(intValueBuilder3.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder4 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(1334));
        IntValueBuilder intValueBuilder4 = new IntValueBuilder();
        intValueBuilder4.setLevel(4);
        builder4.withProperty(intValueBuilder4.build()).build();

        // The last descriptor: id 1335 carries tag 5.
        com.google.firebase.encoders.FieldDescriptor.Builder builder5 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(1335));
        IntValueBuilder intValueBuilder5 = new IntValueBuilder();
        intValueBuilder5.setLevel(5);
        builder5.withProperty(intValueBuilder5.build()).build();
    }

    /**
     * Private, so INSTANCE is the only way to reach this encoder.
     */
    private DeviceEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        android.support.v4.media.session.b_2.a(obj);
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
