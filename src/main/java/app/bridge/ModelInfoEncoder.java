/*
 * Serializes a ModelInfo through a Firebase ObjectEncoderContext as fourteen numbered fields. The
 * class initializer builds one FieldDescriptor for each proto number from 1 to 14, each named by
 * StringLookup and tagged by IntValueBuilder, and stores them in static finals. Encode then adds
 * one value per descriptor in ascending number order and sends null for numbers 3, 6 and 7. The
 * descriptors are set during class initialization, before any other class can reach INSTANCE.
 */
package app.bridge;

import java.io.IOException;

import belnora.StringLookup;

final class ModelInfoEncoder implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * Shared instance with no per-instance state; all it uses are the static descriptors.
     */
    static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    /**
     * These fields hold proto numbers 1 to 14 in declaration order; each is assigned once in the
     * static block and only read in encode.
     */
    private static final com.google.firebase.encoders.FieldDescriptor moduleId;
    private static final com.google.firebase.encoders.FieldDescriptor moduleVersion;
    private static final com.google.firebase.encoders.FieldDescriptor reservedSlotD;
    private static final com.google.firebase.encoders.FieldDescriptor modelType;
    private static final com.google.firebase.encoders.FieldDescriptor modelFormat;
    private static final com.google.firebase.encoders.FieldDescriptor reservedSlotG;
    private static final com.google.firebase.encoders.FieldDescriptor reservedSlotH;
    private static final com.google.firebase.encoders.FieldDescriptor eventCount;
    private static final com.google.firebase.encoders.FieldDescriptor inputSize;
    private static final com.google.firebase.encoders.FieldDescriptor outputSize;
    private static final com.google.firebase.encoders.FieldDescriptor latency;
    private static final com.google.firebase.encoders.FieldDescriptor confidence;
    private static final com.google.firebase.encoders.FieldDescriptor status;
    private static final com.google.firebase.encoders.FieldDescriptor timestamp;

    static {
        // Every step follows one pattern: resolve the field name by id, build an EncodedFieldKey
        // from the setLevel number, attach it as a property and build. Ids and numbers rise
        // together, from id 3884 with number 1 to id 3897 with number 14.
        com.google.firebase.encoders.FieldDescriptor.Builder builder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3884));
        IntValueBuilder intValueBuilder = new IntValueBuilder();
        intValueBuilder.setLevel(1);
        // moduleId is assigned only here, so this line fixes number 1 for the getModelName() value
        // in encode.
        moduleId = builder.withProperty(intValueBuilder.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder2 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3885));
        IntValueBuilder intValueBuilder2 = new IntValueBuilder();
        intValueBuilder2.setLevel(2);
        moduleVersion = builder2.withProperty(intValueBuilder2.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder3 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3886));
        IntValueBuilder intValueBuilder3 = new IntValueBuilder();
        intValueBuilder3.setLevel(3);
        // Number 3 has its own descriptor, although encode only ever passes null for it.
        reservedSlotD = builder3.withProperty(intValueBuilder3.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder4 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3887));
        IntValueBuilder intValueBuilder4 = new IntValueBuilder();
        intValueBuilder4.setLevel(4);
        modelType = builder4.withProperty(intValueBuilder4.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder5 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3888));
        IntValueBuilder intValueBuilder5 = new IntValueBuilder();
        intValueBuilder5.setLevel(5);
        modelFormat = builder5.withProperty(intValueBuilder5.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder6 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3889));
        IntValueBuilder intValueBuilder6 = new IntValueBuilder();
        intValueBuilder6.setLevel(6);
        // Numbers 6 and 7 are likewise only given null by encode.
        reservedSlotG = builder6.withProperty(intValueBuilder6.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder7 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3890));
        IntValueBuilder intValueBuilder7 = new IntValueBuilder();
        intValueBuilder7.setLevel(7);
        reservedSlotH = builder7.withProperty(intValueBuilder7.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder8 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3891));
        IntValueBuilder intValueBuilder8 = new IntValueBuilder();
        intValueBuilder8.setLevel(8);
        eventCount = builder8.withProperty(intValueBuilder8.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder9 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3892));
        IntValueBuilder intValueBuilder9 = new IntValueBuilder();
        intValueBuilder9.setLevel(9);
        inputSize = builder9.withProperty(intValueBuilder9.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder10 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3893));
        IntValueBuilder intValueBuilder10 = new IntValueBuilder();
        intValueBuilder10.setLevel(10);
        outputSize = builder10.withProperty(intValueBuilder10.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder11 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3894));
        IntValueBuilder intValueBuilder11 = new IntValueBuilder();
        intValueBuilder11.setLevel(11);
        latency = builder11.withProperty(intValueBuilder11.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder12 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3895));
        IntValueBuilder intValueBuilder12 = new IntValueBuilder();
        intValueBuilder12.setLevel(12);
        confidence = builder12.withProperty(intValueBuilder12.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder13 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3896));
        IntValueBuilder intValueBuilder13 = new IntValueBuilder();
        intValueBuilder13.setLevel(13);
        status = builder13.withProperty(intValueBuilder13.build()).build();

        com.google.firebase.encoders.FieldDescriptor.Builder builder14 = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(3897));
        IntValueBuilder intValueBuilder14 = new IntValueBuilder();
        intValueBuilder14.setLevel(14);
        // Number 14 is the last; a new field needs both its own descriptor here and a matching add
        // in encode.
        timestamp = builder14.withProperty(intValueBuilder14.build()).build();
    }

    /**
     * Private, so INSTANCE is the only instance; encode keeps no state between calls.
     */
    private ModelInfoEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The cast throws ClassCastException for anything but a ModelInfo; the context arrives
        // untyped through the ObjectEncoder interface.
        ModelInfo modelInfo = (ModelInfo) obj;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) obj2;

        // Adds run in ascending field number. An IOException from the context stops encoding and
        // propagates, so the later fields are not added.
        objectEncoderContext.add(moduleId, modelInfo.getModelName());
        // Number 1 gets getModelName() and number 2 gets getModelVersion().
        objectEncoderContext.add(moduleVersion, modelInfo.getModelVersion());
        // Number 3 always receives null; the encoder configuration behind the context decides
        // whether a null is written or skipped.
        objectEncoderContext.add(reservedSlotD, null);
        // Number 4 carries getLanguage() and number 5 carries getFileHash(), the same getter
        // PayloadWriter.getFileHash reads.
        objectEncoderContext.add(modelType, modelInfo.getLanguage());
        objectEncoderContext.add(modelFormat, modelInfo.getFileHash());
        // Numbers 6 and 7 always receive null.
        objectEncoderContext.add(reservedSlotG, null);
        objectEncoderContext.add(reservedSlotH, null);
        // Numbers 8 through 14 take the remaining getters in order, from getFeatureType() to
        // getMinCount(). The number set in the static block, not the descriptor's field name, ties
        // each getter to its tag.
        objectEncoderContext.add(eventCount, modelInfo.getFeatureType());
        objectEncoderContext.add(inputSize, modelInfo.getDisplayName());
        objectEncoderContext.add(outputSize, modelInfo.getQuantized());
        objectEncoderContext.add(latency, modelInfo.getEnabled());
        objectEncoderContext.add(confidence, modelInfo.getCached());
        objectEncoderContext.add(status, modelInfo.getMaxCount());
        objectEncoderContext.add(timestamp, modelInfo.getMinCount());
    }
}
