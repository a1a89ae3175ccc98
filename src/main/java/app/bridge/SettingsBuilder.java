/*
 * Fluent builder holding one zzsb config. setConfig returns this for chaining, and build passes
 * the builder to the MetadataHolder constructor.
 */
package app.bridge;

import com.google.android.gms.internal.mlkit_vision_text_common.zzsb;

public final class SettingsBuilder
{
    private zzsb config;
    
    /**
     * Static package-level reader of config for other app.bridge code.
     */
    static zzsb readConfig(final SettingsBuilder settingsBuilder) {
        return settingsBuilder.config;
    }
    
    public final SettingsBuilder setConfig(final zzsb config) {
        this.config = config;
        return this;
    }
    
    public final MetadataHolder build() {
        return new MetadataHolder(this, null);
    }
}
