/*
 * Singleton Firebase ObjectEncoder whose class initializer builds one FieldDescriptor, named by
 * StringLookup id 1247 and tagged with proto number 1.
 */
package app.bridge;

import belnora.StringLookup;

final class CountEventEncoder implements com.google.firebase.encoders.ObjectEncoder {
    static final CountEventEncoder INSTANCE = new CountEventEncoder();

    static {
        // setLevel(1) becomes the tag: build() wraps it in an EncodedFieldKey with getNumber() ==
        // 1 and policy zzcw.zza.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(1247));
        IntValueBuilder intValueBuilder = new IntValueBuilder();
        intValueBuilder.setLevel(1);
        builder.withProperty(intValueBuilder.build()).build();
    }

    private CountEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        android.support.v4.media.session.b_2.a(obj);
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;
        throw null;
    }
}
