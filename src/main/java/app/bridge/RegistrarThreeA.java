/*
 * Singleton ObjectEncoder, INSTANCE, whose class initializer builds three FieldDescriptors from
 * string ids 20154, 20155 and 20156. Each has a KeyBuilder property at levels 1, 2 and 3
 * respectively.
 */
package app.bridge;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import belnora.StringLookup;

final class RegistrarThreeA implements ObjectEncoder {
    static final RegistrarThreeA INSTANCE = new RegistrarThreeA();

    private RegistrarThreeA() {}

    @Override
    public final void encode(Object instance, Object encoderContext) {
        android.support.v4.media.session.b_2.a(instance);
        // An argument that is not an ObjectEncoderContext throws ClassCastException at this cast.
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        // Here each descriptor's name is looked up before its KeyBuilder is created, the reverse
        // of the one-line form used in the other registrars. Pairs remain 20154 with level 1,
        // 20155 with 2 and 20156 with 3.
        FieldDescriptor.Builder displayNameBuilder = FieldDescriptor.builder(StringLookup.resolveString(20154));
        KeyBuilder displayNameKeyBuilder = new KeyBuilder();
        displayNameKeyBuilder.setLevel(1);
        displayNameBuilder.withProperty(displayNameKeyBuilder.build()).build();

        FieldDescriptor.Builder languageBuilder = FieldDescriptor.builder(StringLookup.resolveString(20155));
        KeyBuilder languageKeyBuilder = new KeyBuilder();
        languageKeyBuilder.setLevel(2);
        languageBuilder.withProperty(languageKeyBuilder.build()).build();

        FieldDescriptor.Builder fileHashBuilder = FieldDescriptor.builder(StringLookup.resolveString(20156));
        KeyBuilder fileHashKeyBuilder = new KeyBuilder();
        fileHashKeyBuilder.setLevel(3);
        fileHashBuilder.withProperty(fileHashKeyBuilder.build()).build();
    }
}
