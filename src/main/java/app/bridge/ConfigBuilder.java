/*
 * Fluent builder that holds a zzob source and an Integer count, which it stores as a non-negative
 * value. Each setter returns this, so calls chain, and build hands the builder itself to the
 * FieldCodec constructor.
 */
package app.bridge;

import com.google.android.gms.internal.mlkit_vision_text_common.zzob;

public final class ConfigBuilder
{
    private Integer count;
    private zzob source;
    
    /**
     * Static package-level readers let other app.bridge code read the fields without public
     * getters.
     */
    static zzob readSource(final ConfigBuilder configBuilder) {
        return configBuilder.source;
    }
    
    static Integer readCount(final ConfigBuilder configBuilder) {
        return configBuilder.count;
    }
    
    public final ConfigBuilder setSource(final zzob source) {
        this.source = source;
        return this;
    }
    
    /**
     * Unboxing a null n throws NullPointerException. A negative n comes out non-negative, for
     * example -1 becomes 2147483647 and -5 becomes 2147483643.
     */
    public final ConfigBuilder setCount(final Integer n) {
        // clears the sign bit
        this.count = (n & Integer.MAX_VALUE);
        return this;
    }
    
    public final FieldCodec build() {
        return new FieldCodec(this, null);
    }
}
