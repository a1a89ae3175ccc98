package app.bridge;

/**
 * Stateless singleton encoder reached through INSTANCE.
 */
final class ApplicationEncoder implements encoders.ObjectEncoder {
    static final ApplicationEncoder INSTANCE = new ApplicationEncoder();

    private ApplicationEncoder() {}

    // Builds the field descriptors, numbered in declaration order.
    static {
        encoders.FieldDescriptor.Builder firstField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1867));
        KeyBuilder firstKey = new KeyBuilder();
        firstKey.setLevel(1);
        firstField.withProperty(firstKey.build()).build();

        encoders.FieldDescriptor.Builder secondField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1868));
        KeyBuilder secondKey = new KeyBuilder();
        secondKey.setLevel(2);
        secondField.withProperty(secondKey.build()).build();

        encoders.FieldDescriptor.Builder thirdField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1869));
        KeyBuilder thirdKey = new KeyBuilder();
        thirdKey.setLevel(3);
        thirdField.withProperty(thirdKey.build()).build();

        encoders.FieldDescriptor.Builder fourthField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1870));
        KeyBuilder fourthKey = new KeyBuilder();
        fourthKey.setLevel(4);
        fourthField.withProperty(fourthKey.build()).build();

        encoders.FieldDescriptor.Builder fifthField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1871));
        KeyBuilder fifthKey = new KeyBuilder();
        fifthKey.setLevel(5);
        fifthField.withProperty(fifthKey.build()).build();

        encoders.FieldDescriptor.Builder sixthField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1872));
        KeyBuilder sixthKey = new KeyBuilder();
        sixthKey.setLevel(6);
        sixthField.withProperty(sixthKey.build()).build();

        encoders.FieldDescriptor.Builder seventhField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1873));
        KeyBuilder seventhKey = new KeyBuilder();
        seventhKey.setLevel(7);
        seventhField.withProperty(seventhKey.build()).build();

        encoders.FieldDescriptor.Builder eighthField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1874));
        KeyBuilder eighthKey = new KeyBuilder();
        eighthKey.setLevel(8);
        eighthField.withProperty(eighthKey.build()).build();

        encoders.FieldDescriptor.Builder ninthField = encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1875));
        KeyBuilder ninthKey = new KeyBuilder();
        ninthKey.setLevel(9);
        ninthField.withProperty(ninthKey.build()).build();
    }

    @Override
    public final void encode(Object object, Object encoderContext) {
        android.support.v4.media.session.b_2.a(object);
        encoders.ObjectEncoderContext encoder = (encoders.ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
