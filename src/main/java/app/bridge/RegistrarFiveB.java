/*
 * Singleton ObjectEncoder exposed as INSTANCE, with a private constructor. Class initialization
 * builds five FieldDescriptors from string ids 22474 to 22478, each tagged with a KeyBuilder
 * property at levels 1 to 5.
 */
package app.bridge;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import belnora.StringLookup;

final class RegistrarFiveB implements ObjectEncoder {
    static final RegistrarFiveB INSTANCE = new RegistrarFiveB();

    private RegistrarFiveB() {}

    @Override
    public final void encode(Object instance, Object encoderContext) {
        android.support.v4.media.session.b_2.a(instance);
        // A context that is not an ObjectEncoderContext fails here with ClassCastException.
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        // If a lookup or builder call throws here, class initialization fails with
        // ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
        KeyBuilder k1 = new KeyBuilder(); k1.setLevel(1);
        FieldDescriptor.builder(StringLookup.resolveString(22474)).withProperty(k1.build()).build();
        KeyBuilder k2 = new KeyBuilder(); k2.setLevel(2);
        FieldDescriptor.builder(StringLookup.resolveString(22475)).withProperty(k2.build()).build();
        KeyBuilder k3 = new KeyBuilder(); k3.setLevel(3);
        FieldDescriptor.builder(StringLookup.resolveString(22476)).withProperty(k3.build()).build();
        KeyBuilder k4 = new KeyBuilder(); k4.setLevel(4);
        FieldDescriptor.builder(StringLookup.resolveString(22477)).withProperty(k4.build()).build();
        KeyBuilder k5 = new KeyBuilder(); k5.setLevel(5);
        FieldDescriptor.builder(StringLookup.resolveString(22478)).withProperty(k5.build()).build();
    }
}
