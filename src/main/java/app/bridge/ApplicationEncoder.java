/*
 * Firebase ObjectEncoder kept as one shared instance. When the class loads, its static initializer
 * builds nine FieldDescriptor objects. Each is named by the string that
 * belnora.StringLookup.resolveString returns for ids 1867 to 1875, and each is tagged with a
 * KeyBuilder property whose level runs from 1 to 9. encode takes both arguments as Object, passes
 * the object to b_2.a and casts the context to ObjectEncoderContext.
 */
package app.bridge;

final class ApplicationEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * The constructor is private, so this is the only instance. Static initializers run in textual
     * order, so INSTANCE is set before the descriptor block below runs.
     */
    static final ApplicationEncoder INSTANCE = new ApplicationEncoder();

    private ApplicationEncoder() {}

    // Builds the field descriptors, numbered in declaration order.
    static {
        // Each field pairs a string id with a level equal to the id minus 1866: id 1867 gets level
        // 1 here, and id 1875 gets level 9 in the last block.
        com.google.firebase.encoders.FieldDescriptor.Builder firstField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1867));
        // A fresh KeyBuilder is made for every field, so no level set for one field can leak into
        // the next.
        KeyBuilder firstKey = new KeyBuilder();
        firstKey.setLevel(1);
        firstField.withProperty(firstKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder secondField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1868));
        KeyBuilder secondKey = new KeyBuilder();
        secondKey.setLevel(2);
        secondField.withProperty(secondKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder thirdField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1869));
        KeyBuilder thirdKey = new KeyBuilder();
        thirdKey.setLevel(3);
        thirdField.withProperty(thirdKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder fourthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1870));
        KeyBuilder fourthKey = new KeyBuilder();
        fourthKey.setLevel(4);
        fourthField.withProperty(fourthKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder fifthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1871));
        KeyBuilder fifthKey = new KeyBuilder();
        fifthKey.setLevel(5);
        fifthField.withProperty(fifthKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder sixthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1872));
        KeyBuilder sixthKey = new KeyBuilder();
        sixthKey.setLevel(6);
        sixthField.withProperty(sixthKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder seventhField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1873));
        KeyBuilder seventhKey = new KeyBuilder();
        seventhKey.setLevel(7);
        seventhField.withProperty(seventhKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder eighthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1874));
        KeyBuilder eighthKey = new KeyBuilder();
        eighthKey.setLevel(8);
        eighthField.withProperty(eighthKey.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder ninthField = com.google.firebase.encoders.FieldDescriptor.builder(belnora.StringLookup.resolveString(1875));
        KeyBuilder ninthKey = new KeyBuilder();
        ninthKey.setLevel(9);
        // Ninth and last field, with id 1875 and level 9.
        ninthField.withProperty(ninthKey.build()).build();
    }

    @Override
    public final void encode(Object object, Object encoderContext) {
        // The object reaches b_2.a before the context is touched, so that call runs even when the
        // cast below fails.
        android.support.v4.media.session.b_2.a(object);
        // The signature takes Object, so the context's type is checked only here; any other type
        // raises ClassCastException.
        com.google.firebase.encoders.ObjectEncoderContext encoder = (com.google.firebase.encoders.ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }
}
