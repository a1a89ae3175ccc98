/*
 * Firebase ObjectEncoder that writes a BatchRequest into an ObjectEncoderContext as three fields.
 * The static block creates the shared INSTANCE, then builds descriptors named from StringLookup
 * ids 9413 to 9415 with KeyBuilder levels 1 to 3. encode adds getRequest, getCode and
 * getScheduleInfo under them in that level order.
 */
package app.bridge;

import java.io.IOException;
import belnora.StringLookup;

final class ModelEncoder2 implements com.google.firebase.encoders.ObjectEncoder {
    static final ModelEncoder2 INSTANCE;

    static {
        INSTANCE = new ModelEncoder2();
        // Id and level advance together, so id 9414 pairs with level 2 (codeDescriptor) and id
        // 9415 with level 3.
        com.google.firebase.encoders.FieldDescriptor.Builder requestBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(9413));
        KeyBuilder requestKey = new KeyBuilder();
        requestKey.forLevel(1);
        requestDescriptor = requestBuilder.withProperty(requestKey.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder codeBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(9414));
        KeyBuilder codeKey = new KeyBuilder();
        codeKey.forLevel(2);
        codeDescriptor = codeBuilder.withProperty(codeKey.build()).build();
        com.google.firebase.encoders.FieldDescriptor.Builder scheduleInfoBuilder = com.google.firebase.encoders.FieldDescriptor.builder(StringLookup.resolveString(9415));
        KeyBuilder scheduleInfoKey = new KeyBuilder();
        scheduleInfoKey.forLevel(3);
        scheduleInfoDescriptor = scheduleInfoBuilder.withProperty(scheduleInfoKey.build()).build();
    }

    /**
     * Final descriptors, each assigned once by the static block above.
     */
    private static final com.google.firebase.encoders.FieldDescriptor requestDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor codeDescriptor;
    private static final com.google.firebase.encoders.FieldDescriptor scheduleInfoDescriptor;

    private ModelEncoder2() {
    }

    /**
     * The casts are unchecked: a value that is not a BatchRequest, or a target that is not an
     * ObjectEncoderContext, raises ClassCastException. An IOException from add propagates to the
     * caller.
     */
    @Override
    public final void encode(final Object value, final Object target) throws IOException {
        final BatchRequest batchRequest = (BatchRequest) value;
        final com.google.firebase.encoders.ObjectEncoderContext context = (com.google.firebase.encoders.ObjectEncoderContext) target;
        context.add(ModelEncoder2.requestDescriptor, batchRequest.getRequest());
        context.add(ModelEncoder2.codeDescriptor, batchRequest.getCode());
        context.add(ModelEncoder2.scheduleInfoDescriptor, batchRequest.getScheduleInfo());
    }
}
