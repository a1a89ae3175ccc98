/*
 * Singleton ObjectEncoder, INSTANCE, behind a private constructor. Its class initializer creates
 * three FieldDescriptors from string ids 18231 to 18233, each tagged by a KeyBuilder at levels 1
 * to 3.
 */
package app.bridge;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import belnora.StringLookup;

final class RegistrarThreeE implements ObjectEncoder {
    static final RegistrarThreeE INSTANCE = new RegistrarThreeE();

    private RegistrarThreeE() {}

    @Override
    public final void encode(Object instance, Object encoderContext) {
        android.support.v4.media.session.b_2.a(instance);
        // Any context that is not an ObjectEncoderContext makes this cast throw
        // ClassCastException.
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        // Each id gets its own KeyBuilder: 18231 at level 1, 18232 at 2 and 18233 at 3.
        KeyBuilder k1 = new KeyBuilder(); k1.setLevel(1);
        FieldDescriptor.builder(StringLookup.resolveString(18231)).withProperty(k1.build()).build();
        KeyBuilder k2 = new KeyBuilder(); k2.setLevel(2);
        FieldDescriptor.builder(StringLookup.resolveString(18232)).withProperty(k2.build()).build();
        KeyBuilder k3 = new KeyBuilder(); k3.setLevel(3);
        FieldDescriptor.builder(StringLookup.resolveString(18233)).withProperty(k3.build()).build();
    }
}
