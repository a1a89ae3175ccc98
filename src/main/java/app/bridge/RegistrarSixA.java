/*
 * Shared ObjectEncoder singleton, INSTANCE, with a private constructor. It has the largest static
 * block in this package: six FieldDescriptors from string ids 22581 to 22586, each with its own
 * KeyBuilder set to levels 1 through 6.
 */
package app.bridge;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import belnora.StringLookup;

final class RegistrarSixA implements ObjectEncoder {
    static final RegistrarSixA INSTANCE = new RegistrarSixA();

    private RegistrarSixA() {}

    @Override
    public final void encode(Object instance, Object encoderContext) {
        android.support.v4.media.session.b_2.a(instance);
        // This cast throws ClassCastException for any context that is not an ObjectEncoderContext.
        ObjectEncoderContext encoder = (ObjectEncoderContext) encoderContext;
        // Always throws a NullPointerException.
        throw null;
    }

    static {
        // Level equals the id's offset from 22580: for example 22584 gets level 4 and 22586 gets
        // level 6.
        KeyBuilder k1 = new KeyBuilder(); k1.setLevel(1);
        FieldDescriptor.builder(StringLookup.resolveString(22581)).withProperty(k1.build()).build();
        KeyBuilder k2 = new KeyBuilder(); k2.setLevel(2);
        FieldDescriptor.builder(StringLookup.resolveString(22582)).withProperty(k2.build()).build();
        KeyBuilder k3 = new KeyBuilder(); k3.setLevel(3);
        FieldDescriptor.builder(StringLookup.resolveString(22583)).withProperty(k3.build()).build();
        KeyBuilder k4 = new KeyBuilder(); k4.setLevel(4);
        FieldDescriptor.builder(StringLookup.resolveString(22584)).withProperty(k4.build()).build();
        KeyBuilder k5 = new KeyBuilder(); k5.setLevel(5);
        FieldDescriptor.builder(StringLookup.resolveString(22585)).withProperty(k5.build()).build();
        KeyBuilder k6 = new KeyBuilder(); k6.setLevel(6);
        FieldDescriptor.builder(StringLookup.resolveString(22586)).withProperty(k6.build()).build();
    }
}
