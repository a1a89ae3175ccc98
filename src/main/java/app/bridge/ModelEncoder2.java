package app.bridge;

import java.io.IOException;
import belnora.StringLookup;

/**
 * Writes a BatchRequest into a j3.d_2 context as three fields, at levels 1, 2 and 3.
 */
final class ModelEncoder2 implements j3.c_2 {
    static final ModelEncoder2 INSTANCE;

    static {
        INSTANCE = new ModelEncoder2();
        // Descriptor levels must match the order the fields are written in a(), which is request,
        // code, then scheduleInfo.
        j3.b_2.b_3 requestBuilder = j3.b_2.a(StringLookup.resolveString(9413));
        KeyBuilder requestKey = new KeyBuilder();
        requestKey.forLevel(1);
        requestDescriptor = requestBuilder.b(requestKey.build()).a();
        j3.b_2.b_3 codeBuilder = j3.b_2.a(StringLookup.resolveString(9414));
        KeyBuilder codeKey = new KeyBuilder();
        codeKey.forLevel(2);
        codeDescriptor = codeBuilder.b(codeKey.build()).a();
        j3.b_2.b_3 scheduleInfoBuilder = j3.b_2.a(StringLookup.resolveString(9415));
        KeyBuilder scheduleInfoKey = new KeyBuilder();
        scheduleInfoKey.forLevel(3);
        scheduleInfoDescriptor = scheduleInfoBuilder.b(scheduleInfoKey.build()).a();
    }

    private static final j3.b_2 requestDescriptor;
    private static final j3.b_2 codeDescriptor;
    private static final j3.b_2 scheduleInfoDescriptor;

    private ModelEncoder2() {
    }

    @Override
    public final void a(final Object value, final Object target) throws IOException {
        // Casting fails with ClassCastException for any other type.
        final BatchRequest batchRequest = (BatchRequest) value;
        final j3.d_2 context = (j3.d_2) target;
        // Every getter value is written, including null.
        context.a(ModelEncoder2.requestDescriptor, batchRequest.getRequest());
        context.a(ModelEncoder2.codeDescriptor, batchRequest.getCode());
        context.a(ModelEncoder2.scheduleInfoDescriptor, batchRequest.getScheduleInfo());
    }
}
