package app.bridge;

/**
 * Stateless singleton encoder reached through INSTANCE.
 */
final class DeviceInfoEncoder implements encoders.ObjectEncoder {
    static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();

    private DeviceInfoEncoder() {}

    // Builds the field descriptors, numbered in declaration order.
    static {
        encoders.FieldDescriptor.Builder firstField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2892));
        KeyBuilder firstKey = new KeyBuilder();
        firstKey.setLevel(1);
        firstField.withProperty(firstKey.build()).build();

        encoders.FieldDescriptor.Builder secondField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2893));
        KeyBuilder secondKey = new KeyBuilder();
        secondKey.setLevel(2);
        secondField.withProperty(secondKey.build()).build();

        encoders.FieldDescriptor.Builder thirdField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2894));
        KeyBuilder thirdKey = new KeyBuilder();
        thirdKey.setLevel(3);
        thirdField.withProperty(thirdKey.build()).build();

        encoders.FieldDescriptor.Builder fourthField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2895));
        KeyBuilder fourthKey = new KeyBuilder();
        fourthKey.setLevel(4);
        fourthField.withProperty(fourthKey.build()).build();

        encoders.FieldDescriptor.Builder fifthField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2896));
        KeyBuilder fifthKey = new KeyBuilder();
        fifthKey.setLevel(5);
        fifthField.withProperty(fifthKey.build()).build();

        encoders.FieldDescriptor.Builder sixthField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2897));
        KeyBuilder sixthKey = new KeyBuilder();
        sixthKey.setLevel(6);
        sixthField.withProperty(sixthKey.build()).build();

        encoders.FieldDescriptor.Builder seventhField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2898));
        KeyBuilder seventhKey = new KeyBuilder();
        seventhKey.setLevel(7);
        seventhField.withProperty(seventhKey.build()).build();
    }

    @Override
    public final void encode(Object object, Object encoderContext) {
        android.support.v4.media.session.b_2.a(object);
        encoders.ObjectEncoderContext encoder = (encoders.ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
