/*
 * Immutable record of eleven values, copied field by field from a ModelEventBuilder in the
 * constructor and read back through getters, for example by DetectorEventEncoder. Every field has
 * a reference type, so any value the builder never set stays null here. eventCount, when it was
 * set through the builder, is never negative.
 */
package app.handlers;

import com.google.android.gms.internal.mlkit_vision_common.zzp;

public final class ModelEvent {
    private final String packageName;
    private final String modelName;
    private final String modelSource;

    private final String modelHash;
    private final String modelVersion;

    private final zzp modelType;

    private final Boolean wifiOnly;
    private final Boolean cellularAllowed;
    private final Boolean autoUpdate;
    private final Integer eventCount;
    private final Integer errorCode;

    /**
     * Package-private, so only code in app.handlers can call it, such as ModelEventBuilder.build,
     * which passes null for tag. It reads the builder through that class's static accessors, so
     * later setter calls on the same builder leave this event unchanged.
     */
    ModelEvent(ModelEventBuilder builder, ModelEventTag tag) {
        this.packageName = ModelEventBuilder.getPackageName(builder);
        this.modelName = ModelEventBuilder.getModelName(builder);
        this.modelHash = ModelEventBuilder.getModelHash(builder);
        this.modelVersion = ModelEventBuilder.getModelVersion(builder);
        this.modelType = ModelEventBuilder.getModelType(builder);
        this.modelSource = ModelEventBuilder.getModelSource(builder);
        this.wifiOnly = ModelEventBuilder.getWifiOnly(builder);
        this.cellularAllowed = ModelEventBuilder.getCellularAllowed(builder);
        this.autoUpdate = ModelEventBuilder.getAutoUpdate(builder);
        this.eventCount = ModelEventBuilder.getEventCount(builder);
        this.errorCode = ModelEventBuilder.getErrorCode(builder);
    }

    /**
     * Returns the same zzp reference the builder held; no copy is made here.
     */
    public final zzp getModelType() {
        return this.modelType;
    }

    public final Boolean getWifiOnly() {
        return this.wifiOnly;
    }

    public final Boolean getAutoUpdate() {
        return this.autoUpdate;
    }

    public final Boolean getCellularAllowed() {
        return this.cellularAllowed;
    }

    public final Integer getEventCount() {
        return this.eventCount;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getModelName() {
        return this.modelName;
    }
    public final String getModelSource() {
        return this.modelSource;
    }

    public final String getModelHash() {
        return this.modelHash;
    }

    public final String getModelVersion() {
        return this.modelVersion;
    }
}
