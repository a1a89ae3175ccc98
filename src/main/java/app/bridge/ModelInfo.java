/*
 * Immutable record of eleven final values: five Strings, three Booleans, two Integers and one
 * zzbk. The constructor copies them from a ModelInfoBuilder once, through that builder's static
 * accessors, and getters then only read them back. The constructor is package-private, so code
 * outside app.bridge cannot create instances directly.
 */
package app.bridge;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;

public final class ModelInfo {
    private final String featureType;
    private final String quantized;
    /**
     * Boolean and Integer are boxed types, so a getter can hand back null; unboxing such a result
     * throws NullPointerException.
     */
    private final Boolean modelName;
    private final Boolean modelVersion;
    private final Boolean displayName;
    private final Integer language;
    private final Integer fileHash;
    private final String cached;
    private final String enabled;
    private final String minCount;
    private final zzbk maxCount;


    /**
     * Each field takes the builder's value at this moment. Reassigning a builder field afterwards
     * leaves this instance unchanged, and a builder field that was never set arrives as whatever
     * the builder holds, possibly null.
     */
    ModelInfo(ModelInfoBuilder builder, BuilderMarker marker) {
        this.featureType = ModelInfoBuilder.featureType(builder);
        this.quantized = ModelInfoBuilder.quantized(builder);
        this.cached = ModelInfoBuilder.cached(builder);
        this.enabled = ModelInfoBuilder.enabled(builder);
        this.maxCount = ModelInfoBuilder.maxCount(builder);
        this.minCount = ModelInfoBuilder.minCount(builder);
        this.modelName = ModelInfoBuilder.modelName(builder);
        this.modelVersion = ModelInfoBuilder.modelVersion(builder);
        this.displayName = ModelInfoBuilder.displayName(builder);
        this.language = ModelInfoBuilder.language(builder);
        this.fileHash = ModelInfoBuilder.fileHash(builder);
    }

    public final zzbk getFeatureType() { return this.maxCount; }
    public final Boolean getQuantized() { return this.modelName; }
    public final Boolean getCached() { return this.displayName; }
    public final Boolean getEnabled() { return this.modelVersion; }
    public final Integer getMaxCount() { return this.language; }
    public final Integer getMinCount() { return this.fileHash; }
    public final String getModelName() { return this.featureType; }
    public final String getModelVersion() { return this.quantized; }
    public final String getDisplayName() { return this.minCount; }
    public final String getLanguage() { return this.cached; }
    public final String getFileHash() { return this.enabled; }
}
