package app.bridge;

/**
 * Stateless singleton encoder reached through INSTANCE.
 */
final class OsInfoEncoder implements encoders.ObjectEncoder {
    static final OsInfoEncoder INSTANCE = new OsInfoEncoder();

    private OsInfoEncoder() {}

    // Builds the field descriptors, numbered in declaration order.
    static {
        encoders.FieldDescriptor.Builder firstField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(3000));
        KeyBuilder firstKey = new KeyBuilder();
        firstKey.setLevel(1);
        firstField.withProperty(firstKey.build()).build();

        encoders.FieldDescriptor.Builder secondField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(3001));
        KeyBuilder secondKey = new KeyBuilder();
        secondKey.setLevel(2);
        secondField.withProperty(secondKey.build()).build();
    }

    @Override
    public final void encode(Object object, Object encoderContext) {
        android.support.v4.media.session.b_2.a(object);
        encoders.ObjectEncoderContext encoder = (encoders.ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
