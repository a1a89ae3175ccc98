/*
 * ObjectEncoder used through one shared instance. Its static initializer builds four
 * FieldDescriptor objects from belnora.StringLookup.resolveString ids 25289 to 25292, with
 * KeyBuilder levels 1 to 4. encode hands the object to b_2.a and casts the context to
 * ObjectEncoderContext.
 */
package app.bridge;

final class ExceptionEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The constructor is private, so this is the sole instance. It is set before the static block
     * because that block comes after it in the source.
     */
    static final ExceptionEncoder INSTANCE = new ExceptionEncoder();

    private ExceptionEncoder() {}

    // Builds the field descriptors, numbered in declaration order.
    static {
        // The level is the id minus 25288: id 25289 gets level 1, and id 25292 gets level 4.
        com.google.firebase.encoders.FieldDescriptor.Builder firstField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(25289));
        // Each field uses its own KeyBuilder, so levels are not shared.
        KeyBuilder firstKey = new KeyBuilder();
        firstKey.setLevel(1);
        firstField.withProperty(firstKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder secondField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(25290));
        KeyBuilder secondKey = new KeyBuilder();
        secondKey.setLevel(2);
        secondField.withProperty(secondKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder thirdField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(25291));
        KeyBuilder thirdKey = new KeyBuilder();
        thirdKey.setLevel(3);
        thirdField.withProperty(thirdKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder fourthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(25292));
        KeyBuilder fourthKey = new KeyBuilder();
        fourthKey.setLevel(4);
        fourthField.withProperty(fourthKey.build()).build();
    }

    @Override
    public final void encode(Object object, Object encoderContext) {
        // The object reaches b_2.a before the context cast.
        android.support.v4.media.session.b_2.a(object);
        // A context of another type fails this cast with ClassCastException.
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
