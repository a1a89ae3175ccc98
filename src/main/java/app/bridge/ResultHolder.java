/*
 * Holder whose constructor copies a header FieldCodec, a TimedEvent payload and a MetadataHolder
 * status out of a ResultBuilder through its static accessors. The fields are final, and the
 * getters return those same references.
 */
package app.bridge;

public final class ResultHolder
{
    private final FieldCodec header;
    private final TimedEvent payload;
    private final MetadataHolder status;
    
    /**
     * Package-private, so only app.bridge code can construct one.
     */
    ResultHolder(final ResultBuilder builder, final BaseModel7 baseModel7) {
        this.payload = ResultBuilder.payloadOf(builder);
        this.header = ResultBuilder.headerOf(builder);
        this.status = ResultBuilder.statusOf(builder);
    }
    
    public final FieldCodec getHeader() {
        return this.header;
    }
    
    public final TimedEvent getPayload() {
        return this.payload;
    }
    
    public final MetadataHolder getStatus() {
        return this.status;
    }
}
