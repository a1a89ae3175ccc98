/*
 * Shared ObjectEncoder singleton, INSTANCE, behind a private constructor. Its static block builds
 * four FieldDescriptors from string ids 20147 to 20150, giving each a KeyBuilder property at
 * levels 1 to 4.
 */
package app.bridge;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import belnora.StringLookup;

final class RegistrarFourA implements ObjectEncoder {
    static final RegistrarFourA INSTANCE = new RegistrarFourA();

    private RegistrarFourA() {}

    @Override
    public final void encode(Object instance, Object encoderContext) {
        android.support.v4.media.session.b_2.a(instance);
        // Passing anything other than an ObjectEncoderContext makes this cast throw
        // ClassCastException.
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        // Each id gets a new KeyBuilder with the next level: 20147 with 1, up to 20150 with 4.
        KeyBuilder k1 = new KeyBuilder(); k1.setLevel(1);
        FieldDescriptor.builder(StringLookup.resolveString(20147)).withProperty(k1.build()).build();
        KeyBuilder k2 = new KeyBuilder(); k2.setLevel(2);
        FieldDescriptor.builder(StringLookup.resolveString(20148)).withProperty(k2.build()).build();
        KeyBuilder k3 = new KeyBuilder(); k3.setLevel(3);
        FieldDescriptor.builder(StringLookup.resolveString(20149)).withProperty(k3.build()).build();
        KeyBuilder k4 = new KeyBuilder(); k4.setLevel(4);
        FieldDescriptor.builder(StringLookup.resolveString(20150)).withProperty(k4.build()).build();
    }
}
