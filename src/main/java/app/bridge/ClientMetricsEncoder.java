/*
 * Firebase ObjectEncoder held as one shared instance. On class load, the static initializer builds
 * six FieldDescriptor objects from belnora.StringLookup.resolveString ids 490 to 495, each with a
 * KeyBuilder property at levels 1 through 6. encode passes its object to b_2.a and casts its
 * context to ObjectEncoderContext.
 */
package app.bridge;

final class ClientMetricsEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The constructor is private, so this is the sole instance. It is initialized before the
     * static block, which follows it in the source.
     */
    static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();

    private ClientMetricsEncoder() {}

    // Builds the field descriptors, numbered in declaration order.
    static {
        // The level is the id minus 489: id 490 gets level 1, and id 495 gets level 6 in the last
        // block.
        com.google.firebase.encoders.FieldDescriptor.Builder firstField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(490));
        // A new KeyBuilder per field keeps each level separate.
        KeyBuilder firstKey = new KeyBuilder();
        firstKey.setLevel(1);
        firstField.withProperty(firstKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder secondField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(491));
        KeyBuilder secondKey = new KeyBuilder();
        secondKey.setLevel(2);
        secondField.withProperty(secondKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder thirdField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(492));
        KeyBuilder thirdKey = new KeyBuilder();
        thirdKey.setLevel(3);
        thirdField.withProperty(thirdKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder fourthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(493));
        KeyBuilder fourthKey = new KeyBuilder();
        fourthKey.setLevel(4);
        fourthField.withProperty(fourthKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder fifthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(494));
        KeyBuilder fifthKey = new KeyBuilder();
        fifthKey.setLevel(5);
        fifthField.withProperty(fifthKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder sixthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(495));
        KeyBuilder sixthKey = new KeyBuilder();
        sixthKey.setLevel(6);
        sixthField.withProperty(sixthKey.build()).build();
    }

    @Override
    public final void encode(Object object, Object encoderContext) {
        // The object is handed to b_2.a before the context is cast.
        android.support.v4.media.session.b_2.a(object);
        // A context of any other type fails this cast with ClassCastException.
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
