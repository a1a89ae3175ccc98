/*
 * Serializes a ModelEvent through the Firebase encoders API. The static initializer builds
 * fourteen FieldDescriptors, and encode writes one value per descriptor into the
 * ObjectEncoderContext it is handed. Each descriptor's name comes from StringLookup, and its
 * property is built by ArgsBuilder with a key number, so descriptorN carries key N. The single
 * INSTANCE holds no per-call state; all data arrives through the encode arguments. Callers must
 * pass a ModelEvent and an ObjectEncoderContext, because encode casts both without checking.
 */
package app.handlers;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import java.io.IOException;
import belnora.StringLookup;

final class DetectorEventEncoder implements ObjectEncoder {
    /**
     * Created before the static block below runs, because it is declared first. The empty
     * constructor reads no descriptor, so this order causes no problem, but a constructor that
     * touched them would see null.
     */
    static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();

    /**
     * The descriptors are declared in text order (1, 10, 11, ..., 2, 3). Each one is assigned in
     * the static block and written in encode by its number, so this declaration order has no
     * effect on output.
     */
    private static final FieldDescriptor descriptor1;
    private static final FieldDescriptor descriptor10;
    private static final FieldDescriptor descriptor11;
    private static final FieldDescriptor descriptor12;
    private static final FieldDescriptor descriptor13;
    private static final FieldDescriptor descriptor14;
    private static final FieldDescriptor descriptor2;
    private static final FieldDescriptor descriptor3;
    private static final FieldDescriptor descriptor4;
    private static final FieldDescriptor descriptor5;
    private static final FieldDescriptor descriptor6;
    private static final FieldDescriptor descriptor7;
    private static final FieldDescriptor descriptor8;
    private static final FieldDescriptor descriptor9;

    private DetectorEventEncoder() {
    }

    /**
     * Writes fields in key order, 1 to 14, and slots 3, 6 and 7 always receive null. The Boolean
     * and Integer getters are passed as wrapper objects, so Java selects the Object overload of
     * add. An unset value therefore goes in as null instead of failing on unboxing.
     */
    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        // Throws ClassCastException if obj is not a ModelEvent, before anything is written to the
        // context.
        ModelEvent modelEvent = (ModelEvent) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) ctx;
        context.add(descriptor1, modelEvent.getPackageName());
        context.add(descriptor2, modelEvent.getModelName());
        context.add(descriptor3, null);
        context.add(descriptor4, modelEvent.getModelHash());
        context.add(descriptor5, modelEvent.getModelVersion());
        context.add(descriptor6, null);
        context.add(descriptor7, null);
        // modelType is handed to the context as a zzp object, without conversion.
        context.add(descriptor8, modelEvent.getModelType());
        context.add(descriptor9, modelEvent.getModelSource());
        context.add(descriptor10, modelEvent.getWifiOnly());
        context.add(descriptor11, modelEvent.getCellularAllowed());
        context.add(descriptor12, modelEvent.getAutoUpdate());
        context.add(descriptor13, modelEvent.getEventCount());
        context.add(descriptor14, modelEvent.getErrorCode());
    }

    static {
        // Each descriptor is built in three steps: a builder from a looked-up name, an ArgsBuilder
        // given the key number, then withProperty and build. Lookup indices 1364 to 1377 pair in
        // order with keys 1 to 14. A new field therefore needs the next index and key in this
        // block, a new static field, and a matching add call in encode.
        FieldDescriptor.Builder builder1 = FieldDescriptor.builder(StringLookup.resolveString(1364));
        ArgsBuilder args1 = new ArgsBuilder();
        args1.setKey(1);
        descriptor1 = builder1.withProperty(args1.build()).build();
        FieldDescriptor.Builder builder2 = FieldDescriptor.builder(StringLookup.resolveString(1365));
        ArgsBuilder args2 = new ArgsBuilder();
        args2.setKey(2);
        descriptor2 = builder2.withProperty(args2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder(StringLookup.resolveString(1366));
        ArgsBuilder args3 = new ArgsBuilder();
        args3.setKey(3);
        descriptor3 = builder3.withProperty(args3.build()).build();
        FieldDescriptor.Builder builder4 = FieldDescriptor.builder(StringLookup.resolveString(1367));
        ArgsBuilder args4 = new ArgsBuilder();
        args4.setKey(4);
        descriptor4 = builder4.withProperty(args4.build()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder(StringLookup.resolveString(1368));
        ArgsBuilder args5 = new ArgsBuilder();
        args5.setKey(5);
        descriptor5 = builder5.withProperty(args5.build()).build();
        FieldDescriptor.Builder builder6 = FieldDescriptor.builder(StringLookup.resolveString(1369));
        ArgsBuilder args6 = new ArgsBuilder();
        args6.setKey(6);
        descriptor6 = builder6.withProperty(args6.build()).build();
        FieldDescriptor.Builder builder7 = FieldDescriptor.builder(StringLookup.resolveString(1370));
        ArgsBuilder args7 = new ArgsBuilder();
        args7.setKey(7);
        descriptor7 = builder7.withProperty(args7.build()).build();
        FieldDescriptor.Builder builder8 = FieldDescriptor.builder(StringLookup.resolveString(1371));
        ArgsBuilder args8 = new ArgsBuilder();
        args8.setKey(8);
        descriptor8 = builder8.withProperty(args8.build()).build();
        FieldDescriptor.Builder builder9 = FieldDescriptor.builder(StringLookup.resolveString(1372));
        ArgsBuilder args9 = new ArgsBuilder();
        args9.setKey(9);
        descriptor9 = builder9.withProperty(args9.build()).build();
        FieldDescriptor.Builder builder10 = FieldDescriptor.builder(StringLookup.resolveString(1373));
        ArgsBuilder args10 = new ArgsBuilder();
        args10.setKey(10);
        descriptor10 = builder10.withProperty(args10.build()).build();
        FieldDescriptor.Builder builder11 = FieldDescriptor.builder(StringLookup.resolveString(1374));
        ArgsBuilder args11 = new ArgsBuilder();
        args11.setKey(11);
        descriptor11 = builder11.withProperty(args11.build()).build();
        FieldDescriptor.Builder builder12 = FieldDescriptor.builder(StringLookup.resolveString(1375));
        ArgsBuilder args12 = new ArgsBuilder();
        args12.setKey(12);
        descriptor12 = builder12.withProperty(args12.build()).build();
        FieldDescriptor.Builder builder13 = FieldDescriptor.builder(StringLookup.resolveString(1376));
        ArgsBuilder args13 = new ArgsBuilder();
        args13.setKey(13);
        descriptor13 = builder13.withProperty(args13.build()).build();
        FieldDescriptor.Builder builder14 = FieldDescriptor.builder(StringLookup.resolveString(1377));
        ArgsBuilder args14 = new ArgsBuilder();
        args14.setKey(14);
        descriptor14 = builder14.withProperty(args14.build()).build();
    }
}
