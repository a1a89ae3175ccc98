/*
 * Shared ObjectEncoder whose static initializer builds two FieldDescriptor objects, from string
 * ids 484 and 485 at KeyBuilder levels 1 and 2. encode passes its object to b_2.a and casts the
 * context to ObjectEncoderContext.
 */
package app.bridge;

final class ExperimentEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The private constructor makes this the only instance.
     */
    static final ExperimentEncoder INSTANCE = new ExperimentEncoder();

    private ExperimentEncoder() {}

    // Builds the field descriptors, numbered in declaration order.
    static {
        // The level is the id minus 483, so 484 maps to 1 and 485 maps to 2.
        com.google.firebase.encoders.FieldDescriptor.Builder firstField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(484));
        KeyBuilder firstKey = new KeyBuilder();
        firstKey.setLevel(1);
        firstField.withProperty(firstKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder secondField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(485));
        KeyBuilder secondKey = new KeyBuilder();
        secondKey.setLevel(2);
        secondField.withProperty(secondKey.build()).build();
    }

    @Override
    public final void encode(Object object, Object encoderContext) {
        android.support.v4.media.session.b_2.a(object);
        // Because the parameter is typed Object, a wrong context type surfaces here as
        // ClassCastException.
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
