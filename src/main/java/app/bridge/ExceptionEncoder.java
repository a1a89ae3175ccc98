package app.bridge;

/**
 * Stateless singleton encoder reached through INSTANCE.
 */
final class ExceptionEncoder implements encoders.ObjectEncoder {
    static final ExceptionEncoder INSTANCE = new ExceptionEncoder();

    private ExceptionEncoder() {}

    // Builds the field descriptors, numbered in declaration order.
    static {
        encoders.FieldDescriptor.Builder firstField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(25289));
        KeyBuilder firstKey = new KeyBuilder();
        firstKey.setLevel(1);
        firstField.withProperty(firstKey.build()).build();

        encoders.FieldDescriptor.Builder secondField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(25290));
        KeyBuilder secondKey = new KeyBuilder();
        secondKey.setLevel(2);
        secondField.withProperty(secondKey.build()).build();

        encoders.FieldDescriptor.Builder thirdField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(25291));
        KeyBuilder thirdKey = new KeyBuilder();
        thirdKey.setLevel(3);
        thirdField.withProperty(thirdKey.build()).build();

        encoders.FieldDescriptor.Builder fourthField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(25292));
        KeyBuilder fourthKey = new KeyBuilder();
        fourthKey.setLevel(4);
        fourthField.withProperty(fourthKey.build()).build();
    }

    @Override
    public final void encode(Object object, Object encoderContext) {
        android.support.v4.media.session.b_2.a(object);
        encoders.ObjectEncoderContext encoder = (encoders.ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
