/*
 * ObjectEncoder singleton, INSTANCE, with a private constructor. Class initialization creates four
 * FieldDescriptors from string ids 21856 to 21859, each carrying a KeyBuilder property at levels 1
 * to 4.
 */
package app.bridge;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import belnora.StringLookup;

final class RegistrarFourB implements ObjectEncoder {
    static final RegistrarFourB INSTANCE = new RegistrarFourB();

    private RegistrarFourB() {}

    @Override
    public final void encode(Object instance, Object encoderContext) {
        android.support.v4.media.session.b_2.a(instance);
        // A non-ObjectEncoderContext argument throws ClassCastException at this cast.
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        // The pairs run in step: 21856 with level 1, 21857 with 2, 21858 with 3, 21859 with 4.
        KeyBuilder k1 = new KeyBuilder(); k1.setLevel(1);
        FieldDescriptor.builder(StringLookup.resolveString(21856)).withProperty(k1.build()).build();
        KeyBuilder k2 = new KeyBuilder(); k2.setLevel(2);
        FieldDescriptor.builder(StringLookup.resolveString(21857)).withProperty(k2.build()).build();
        KeyBuilder k3 = new KeyBuilder(); k3.setLevel(3);
        FieldDescriptor.builder(StringLookup.resolveString(21858)).withProperty(k3.build()).build();
        KeyBuilder k4 = new KeyBuilder(); k4.setLevel(4);
        FieldDescriptor.builder(StringLookup.resolveString(21859)).withProperty(k4.build()).build();
    }
}
