/*
 * Shared ObjectEncoder whose static initializer builds three FieldDescriptor objects from
 * belnora.StringLookup.resolveString ids 453 to 455, with KeyBuilder levels 1 to 3. encode passes
 * schema to b_2.a and casts context to ObjectEncoderContext.
 */
package app.bridge;

final class LogSourceEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The constructor is private, so this is the only instance; it is set before the static block
     * runs.
     */
    static final LogSourceEncoder INSTANCE = new LogSourceEncoder();

    private LogSourceEncoder() {}

    // Builds the field descriptors, numbered in declaration order.
    static {
        // The level is the id minus 452: 453 maps to 1, and 455 maps to 3.
        com.google.firebase.encoders.FieldDescriptor.Builder firstField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(453));
        // Each field gets a fresh KeyBuilder, so no level carries over.
        KeyBuilder firstKey = new KeyBuilder();
        firstKey.setLevel(1);
        firstField.withProperty(firstKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder secondField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(454));
        KeyBuilder secondKey = new KeyBuilder();
        secondKey.setLevel(2);
        secondField.withProperty(secondKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder thirdField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(455));
        KeyBuilder thirdKey = new KeyBuilder();
        thirdKey.setLevel(3);
        thirdField.withProperty(thirdKey.build()).build();
    }

    @Override
    public final void encode(Object schema, Object context) {
        // schema goes to b_2.a before context is cast.
        android.support.v4.media.session.b_2.a(schema);
        // Any context that is not an ObjectEncoderContext raises ClassCastException here.
        com.google.firebase.encoders.ObjectEncoderContext ctx = (com.google.firebase.encoders.ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
