/*
 * Singleton Firebase ObjectEncoder whose class initializer builds two FieldDescriptors, named by
 * StringLookup ids 6399 and 6400 and tagged through IntValueBuilder with proto numbers 1 and 2.
 */
package app.bridge;

import belnora.StringLookup;

final class ModelEventEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared instance; the private constructor below keeps it the only one.
     */
    static final ModelEventEncoder INSTANCE = new ModelEventEncoder();

    static {
        // Each step resolves a name and attaches an EncodedFieldKey whose getNumber() equals the
        // setLevel argument: id 6399 gets 1, and id 6400 gets 2.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(6399));
        IntValueBuilder intValueBuilder = new IntValueBuilder();
        intValueBuilder.setLevel(1);
        builder.withProperty(intValueBuilder.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(6400));
        IntValueBuilder intValueBuilder2 = new IntValueBuilder();
        intValueBuilder2.setLevel(2);
        builder2.withProperty(intValueBuilder2.build()).build();
    }

    private ModelEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        android.support.v4.media.session.b_2.a(obj);
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
