/*
 * ObjectEncoder singleton, INSTANCE, whose static block builds a single FieldDescriptor, string id
 * 21847, carrying a KeyBuilder property at level 1.
 */
package app.bridge;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import belnora.StringLookup;

final class RegistrarOneA implements ObjectEncoder {
    static final RegistrarOneA INSTANCE = new RegistrarOneA();

    private RegistrarOneA() {}

    @Override
    public final void encode(Object instance, Object encoderContext) {
        android.support.v4.media.session.b_2.a(instance);
        // The context argument must be an ObjectEncoderContext, or this cast throws
        // ClassCastException.
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        KeyBuilder keyBuilder = new KeyBuilder();
        keyBuilder.setLevel(1);
        FieldDescriptor.builder(StringLookup.resolveString(21847)).withProperty(keyBuilder.build()).build();
    }
}
