/*
 * ObjectEncoder singleton, INSTANCE, whose static block builds two FieldDescriptors: string id
 * 20432 with a KeyBuilder level of 1, and id 20433 with level 2.
 */
package app.bridge;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import belnora.StringLookup;

final class RegistrarTwoA implements ObjectEncoder {
    static final RegistrarTwoA INSTANCE = new RegistrarTwoA();

    private RegistrarTwoA() {}

    @Override
    public final void encode(Object instance, Object encoderContext) {
        android.support.v4.media.session.b_2.a(instance);
        // The context must be an ObjectEncoderContext, or this cast throws ClassCastException.
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        KeyBuilder k1 = new KeyBuilder(); k1.setLevel(1);
        FieldDescriptor.builder(StringLookup.resolveString(20432)).withProperty(k1.build()).build();
        KeyBuilder k2 = new KeyBuilder(); k2.setLevel(2);
        FieldDescriptor.builder(StringLookup.resolveString(20433)).withProperty(k2.build()).build();
    }
}
