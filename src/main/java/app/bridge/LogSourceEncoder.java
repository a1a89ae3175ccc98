package app.bridge;

/**
 * Stateless singleton encoder reached through INSTANCE.
 */
final class LogSourceEncoder implements encoders.ObjectEncoder {
    static final LogSourceEncoder INSTANCE = new LogSourceEncoder();

    private LogSourceEncoder() {}

    // Builds the field descriptors, numbered in declaration order.
    static {
        encoders.FieldDescriptor.Builder firstField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(453));
        KeyBuilder firstKey = new KeyBuilder();
        firstKey.setLevel(1);
        firstField.withProperty(firstKey.build()).build();

        encoders.FieldDescriptor.Builder secondField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(454));
        KeyBuilder secondKey = new KeyBuilder();
        secondKey.setLevel(2);
        secondField.withProperty(secondKey.build()).build();

        encoders.FieldDescriptor.Builder thirdField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(455));
        KeyBuilder thirdKey = new KeyBuilder();
        thirdKey.setLevel(3);
        thirdField.withProperty(thirdKey.build()).build();
    }

    @Override
    public final void encode(Object schema, Object context) {
        android.support.v4.media.session.b_2.a(schema);
        encoders.ObjectEncoderContext ctx = (encoders.ObjectEncoderContext) context;
        // Always throws a NullPointerException.
        throw null;
    }
}
