/*
 * Firebase ObjectEncoder that writes a TimedEvent into an ObjectEncoderContext as ten fields. The
 * static block first creates the shared INSTANCE. It then builds one FieldDescriptor per field:
 * the name comes from StringLookup.resolveString with ids 12763 to 12772, and the property comes
 * from a KeyBuilder given levels 1 to 10 in the same order. encode adds the descriptors in that
 * level order, taking the first five values from TimedEvent getters and passing null for the last
 * five.
 */
package app.bridge;

import java.io.IOException;
import belnora.StringLookup;

final class ModelEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Single shared encoder. The constructor is private, and the static block creates this
     * instance before it builds any descriptor.
     */
    static final ModelEncoder INSTANCE;

    static {
        INSTANCE = new ModelEncoder();
        // Each field repeats this pattern, and the name id and level rise together: the descriptor
        // at level k uses id 12762 + k, so sizeDescriptor at level 3 uses 12765. Keep both in step
        // when adding or moving a field.
        com.google.firebase.encoders.FieldDescriptor.Builder nameBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12763));
        KeyBuilder nameKey = new KeyBuilder();
        nameKey.forLevel(1);
        nameDescriptor = nameBuilder.withProperty(nameKey.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder versionBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12764));
        KeyBuilder versionKey = new KeyBuilder();
        versionKey.forLevel(2);
        versionDescriptor = versionBuilder.withProperty(versionKey.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder sizeBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12765));
        KeyBuilder sizeKey = new KeyBuilder();
        sizeKey.forLevel(3);
        sizeDescriptor = sizeBuilder.withProperty(sizeKey.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder timeBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12766));
        KeyBuilder timeKey = new KeyBuilder();
        timeKey.forLevel(4);
        timeDescriptor = timeBuilder.withProperty(timeKey.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder countBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12767));
        KeyBuilder countKey = new KeyBuilder();
        countKey.forLevel(5);
        countDescriptor = countBuilder.withProperty(countKey.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder flagBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12768));
        KeyBuilder flagKey = new KeyBuilder();
        flagKey.forLevel(6);
        flagDescriptor = flagBuilder.withProperty(flagKey.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder tagBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12769));
        KeyBuilder tagKey = new KeyBuilder();
        tagKey.forLevel(7);
        tagDescriptor = tagBuilder.withProperty(tagKey.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder idBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12770));
        KeyBuilder idKey = new KeyBuilder();
        idKey.forLevel(8);
        idDescriptor = idBuilder.withProperty(idKey.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder typeBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12771));
        KeyBuilder typeKey = new KeyBuilder();
        typeKey.forLevel(9);
        typeDescriptor = typeBuilder.withProperty(typeKey.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder extraBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(12772));
        KeyBuilder extraKey = new KeyBuilder();
        extraKey.forLevel(10);
        extraDescriptor = extraBuilder.withProperty(extraKey.build()).build();
    }

    /**
     * These are declared after the static block, which Java allows because the block only assigns
     * them. Being final, each is set exactly once during class initialisation.
     */
    private static final com.google.firebase.encoders.FieldDescriptor nameDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor versionDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor sizeDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor timeDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor countDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor flagDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor tagDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor idDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor typeDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor extraDescriptor;

    /**
     * Private, so INSTANCE is the one object of this class.
     */
    private ModelEncoder() {
    }

    /**
     * Both casts are unchecked. A value that is not a TimedEvent, or a target that is not an
     * ObjectEncoderContext, raises ClassCastException, and an IOException from context.add passes
     * straight to the caller.
     */
    @Override
    public final void encode(final Object value, final Object target) throws IOException {
        final TimedEvent timedEvent = (TimedEvent) value;
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) target;
        // Go by the calls, not the descriptor names: nameDescriptor carries getTimestamp,
        // versionDescriptor getPayload, sizeDescriptor getSampled, timeDescriptor getEnabledFlag
        // and countDescriptor getVerified.
        context.add(ModelEncoder.nameDescriptor, timedEvent.getTimestamp());
        context.add(ModelEncoder.versionDescriptor, timedEvent.getPayload());
        context.add(ModelEncoder.sizeDescriptor, timedEvent.getSampled());
        context.add(ModelEncoder.timeDescriptor, timedEvent.getEnabledFlag());
        context.add(ModelEncoder.countDescriptor, timedEvent.getVerified());
        // Levels 6 to 10 are always added with a null value, whatever the TimedEvent holds.
        context.add(ModelEncoder.flagDescriptor, null);
        context.add(ModelEncoder.tagDescriptor, null);
        context.add(ModelEncoder.idDescriptor, null);
        context.add(ModelEncoder.typeDescriptor, null);
        context.add(ModelEncoder.extraDescriptor, null);
    }
}
