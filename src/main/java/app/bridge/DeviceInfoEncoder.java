/*
 * Single shared Firebase ObjectEncoder. When the class loads, its static initializer creates seven
 * FieldDescriptor objects, named by belnora.StringLookup.resolveString for ids 2892 to 2898, each
 * carrying a KeyBuilder property with levels 1 to 7 in order. encode gives the object to b_2.a and
 * casts the context to ObjectEncoderContext.
 */
package app.bridge;

final class DeviceInfoEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * This is the only instance, because the constructor is private. It is assigned before the
     * static block below runs, since static initializers execute in source order.
     */
    static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();

    private DeviceInfoEncoder() {}

    // Builds the field descriptors, numbered in declaration order.
    static {
        // Level equals the id minus 2891: id 2892 gets level 1 and id 2898 gets level 7.
        com.google.firebase.encoders.FieldDescriptor.Builder firstField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2892));
        // Each field gets its own KeyBuilder, so a level never carries over from the previous
        // field.
        KeyBuilder firstKey = new KeyBuilder();
        firstKey.setLevel(1);
        firstField.withProperty(firstKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder secondField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2893));
        KeyBuilder secondKey = new KeyBuilder();
        secondKey.setLevel(2);
        secondField.withProperty(secondKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder thirdField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2894));
        KeyBuilder thirdKey = new KeyBuilder();
        thirdKey.setLevel(3);
        thirdField.withProperty(thirdKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder fourthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2895));
        KeyBuilder fourthKey = new KeyBuilder();
        fourthKey.setLevel(4);
        fourthField.withProperty(fourthKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder fifthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2896));
        KeyBuilder fifthKey = new KeyBuilder();
        fifthKey.setLevel(5);
        fifthField.withProperty(fifthKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder sixthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2897));
        KeyBuilder sixthKey = new KeyBuilder();
        sixthKey.setLevel(6);
        sixthField.withProperty(sixthKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder seventhField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(2898));
        KeyBuilder seventhKey = new KeyBuilder();
        seventhKey.setLevel(7);
        seventhField.withProperty(seventhKey.build()).build();
    }

    @Override
    public final void encode(Object object, Object encoderContext) {
        // b_2.a receives the object first, before the context is examined.
        android.support.v4.media.session.b_2.a(object);
        // Because the parameter is typed Object, a context that is not an ObjectEncoderContext
        // fails here with ClassCastException.
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
