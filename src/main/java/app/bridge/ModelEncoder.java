package app.bridge;

import java.io.IOException;
import belnora.StringLookup;

/**
 * Writes a TimedEvent into a j3.d_2 context, one field per descriptor, each under its own level
 * key from 1 to 10.
 */
final class ModelEncoder implements j3.c_2 {
    static final ModelEncoder INSTANCE;

    static {
        // The singleton is created first. The descriptors below are assigned during class
        // initialisation, so they are set before any instance method can run.
        INSTANCE = new ModelEncoder();
        // Each descriptor pairs a looked-up name with a KeyBuilder level. Levels run 1 to 10 in
        // declaration order and must stay distinct.
        j3.b_2.b_3 nameBuilder = j3.b_2.a(StringLookup.resolveString(12763));
        KeyBuilder nameKey = new KeyBuilder();
        nameKey.forLevel(1);
        nameDescriptor = nameBuilder.b(nameKey.build()).a();
        j3.b_2.b_3 versionBuilder = j3.b_2.a(StringLookup.resolveString(12764));
        KeyBuilder versionKey = new KeyBuilder();
        versionKey.forLevel(2);
        versionDescriptor = versionBuilder.b(versionKey.build()).a();
        j3.b_2.b_3 sizeBuilder = j3.b_2.a(StringLookup.resolveString(12765));
        KeyBuilder sizeKey = new KeyBuilder();
        sizeKey.forLevel(3);
        sizeDescriptor = sizeBuilder.b(sizeKey.build()).a();
        j3.b_2.b_3 timeBuilder = j3.b_2.a(StringLookup.resolveString(12766));
        KeyBuilder timeKey = new KeyBuilder();
        timeKey.forLevel(4);
        timeDescriptor = timeBuilder.b(timeKey.build()).a();
        j3.b_2.b_3 countBuilder = j3.b_2.a(StringLookup.resolveString(12767));
        KeyBuilder countKey = new KeyBuilder();
        countKey.forLevel(5);
        countDescriptor = countBuilder.b(countKey.build()).a();
        j3.b_2.b_3 flagBuilder = j3.b_2.a(StringLookup.resolveString(12768));
        KeyBuilder flagKey = new KeyBuilder();
        flagKey.forLevel(6);
        flagDescriptor = flagBuilder.b(flagKey.build()).a();
        j3.b_2.b_3 tagBuilder = j3.b_2.a(StringLookup.resolveString(12769));
        KeyBuilder tagKey = new KeyBuilder();
        tagKey.forLevel(7);
        tagDescriptor = tagBuilder.b(tagKey.build()).a();
        j3.b_2.b_3 idBuilder = j3.b_2.a(StringLookup.resolveString(12770));
        KeyBuilder idKey = new KeyBuilder();
        idKey.forLevel(8);
        idDescriptor = idBuilder.b(idKey.build()).a();
        j3.b_2.b_3 typeBuilder = j3.b_2.a(StringLookup.resolveString(12771));
        KeyBuilder typeKey = new KeyBuilder();
        typeKey.forLevel(9);
        typeDescriptor = typeBuilder.b(typeKey.build()).a();
        j3.b_2.b_3 extraBuilder = j3.b_2.a(StringLookup.resolveString(12772));
        KeyBuilder extraKey = new KeyBuilder();
        extraKey.forLevel(10);
        extraDescriptor = extraBuilder.b(extraKey.build()).a();
    }

    private static final j3.b_2 nameDescriptor;
    private static final j3.b_2 versionDescriptor;
    private static final j3.b_2 sizeDescriptor;
    private static final j3.b_2 timeDescriptor;
    private static final j3.b_2 countDescriptor;
    private static final j3.b_2 flagDescriptor;
    private static final j3.b_2 tagDescriptor;
    private static final j3.b_2 idDescriptor;
    private static final j3.b_2 typeDescriptor;
    private static final j3.b_2 extraDescriptor;

    private ModelEncoder() {
    }

    @Override
    public final void a(final Object value, final Object target) throws IOException {
        // The cast fails with ClassCastException if the value is not a TimedEvent or the target is
        // not a j3.d_2.
        final TimedEvent timedEvent = (TimedEvent) value;
        final j3.d_2 context = (j3.d_2) target;
        // Fields are written in level order, 1 through 5, from the event's getters.
        context.a(ModelEncoder.nameDescriptor, timedEvent.getTimestamp());
        context.a(ModelEncoder.versionDescriptor, timedEvent.getPayload());
        context.a(ModelEncoder.sizeDescriptor, timedEvent.getSampled());
        context.a(ModelEncoder.timeDescriptor, timedEvent.getEnabledFlag());
        context.a(ModelEncoder.countDescriptor, timedEvent.getVerified());
        // Levels 6 to 10 are always written with null, whatever the event holds.
        context.a(ModelEncoder.flagDescriptor, null);
        context.a(ModelEncoder.tagDescriptor, null);
        context.a(ModelEncoder.idDescriptor, null);
        context.a(ModelEncoder.typeDescriptor, null);
        context.a(ModelEncoder.extraDescriptor, null);
    }
}
