/*
 * Mutable fluent builder for ModelEvent: each setter stores its argument and returns this, so
 * calls can be chained. build snapshots the current values into a new ModelEvent. The static
 * getters are package-private so the ModelEvent constructor can read the private fields. One
 * builder can produce several events, because each build call creates a fresh object and setters
 * called afterwards do not alter events already built.
 */
package app.handlers;

import com.google.android.gms.internal.mlkit_vision_common.zzp;

public final class ModelEventBuilder {
    private String packageName;

    private String modelName;
    private String modelSource;
    private String modelHash;
    private String modelVersion;
    private zzp modelType;
    private Boolean wifiOnly;
    private Boolean autoUpdate;
    private Boolean cellularAllowed;
    private Integer eventCount;
    private Integer errorCode;

    /**
     * These accessors are static rather than instance methods, so ModelEvent reads fields by
     * passing the builder in. Each returns null for any value not yet set.
     */
    static String getPackageName(ModelEventBuilder ModelEventBuilder) {
        return ModelEventBuilder.packageName;
    }

    static String getModelName(ModelEventBuilder ModelEventBuilder) {
        return ModelEventBuilder.modelName;
    }

    static String getModelSource(ModelEventBuilder ModelEventBuilder) {
        return ModelEventBuilder.modelSource;
    }

    static String getModelHash(ModelEventBuilder ModelEventBuilder) {
        return ModelEventBuilder.modelHash;
    }

    static String getModelVersion(ModelEventBuilder ModelEventBuilder) {
        return ModelEventBuilder.modelVersion;
    }

    static zzp getModelType(ModelEventBuilder ModelEventBuilder) {
        return ModelEventBuilder.modelType;
    }

    static Boolean getWifiOnly(ModelEventBuilder ModelEventBuilder) {
        return ModelEventBuilder.wifiOnly;
    }

    static Boolean getAutoUpdate(ModelEventBuilder ModelEventBuilder) {
        return ModelEventBuilder.autoUpdate;
    }

    static Boolean getCellularAllowed(ModelEventBuilder ModelEventBuilder) {
        return ModelEventBuilder.cellularAllowed;
    }

    static Integer getEventCount(ModelEventBuilder ModelEventBuilder) {
        return ModelEventBuilder.eventCount;
    }

    static Integer getErrorCode(ModelEventBuilder ModelEventBuilder) {
        return ModelEventBuilder.errorCode;
    }

    public final ModelEventBuilder setPackageName(String str) {
        this.packageName = str;
        return this;
    }

    public final ModelEventBuilder setModelName(String str) {
        this.modelName = str;
        return this;
    }

    /**
     * Unlike the other setters, this one throws NullPointerException on a null argument, at
     * intValue. Examples: -5 is 0xFFFFFFFB, which becomes 0x7FFFFFFB = 2147483643;
     * Integer.MIN_VALUE becomes 0; non-negative values pass through unchanged.
     */
    public final ModelEventBuilder setEventCount(Integer num) {
        // clears the sign bit
        this.eventCount = num.intValue() & 0x7fffffff;
        return this;
    }

    public final ModelEventBuilder setWifiOnly(Boolean bool) {
        this.wifiOnly = bool;
        return this;
    }

    public final ModelEventBuilder setAutoUpdate(Boolean bool) {
        this.autoUpdate = bool;
        return this;
    }

    public final ModelEventBuilder setCellularAllowed(Boolean bool) {
        this.cellularAllowed = bool;
        return this;
    }

    public final ModelEventBuilder setModelType(zzp zzpVar) {
        this.modelType = zzpVar;
        return this;
    }

    public final ModelEventBuilder setModelSource(String str) {
        this.modelSource = str;
        return this;
    }

    public final ModelEventBuilder setModelHash(String str) {
        this.modelHash = str;
        return this;
    }

    /**
     * Stored as given, so null and negative codes are kept, unlike in setEventCount.
     */
    public final ModelEventBuilder setErrorCode(Integer num) {
        this.errorCode = num;
        return this;
    }

    public final ModelEventBuilder setModelVersion(String str) {
        this.modelVersion = str;
        return this;
    }

    /**
     * Passes null for the tag argument, and each call returns a new ModelEvent.
     */
    public final ModelEvent build() {
        return new ModelEvent(this, null);
    }
}
