/*
 * Mutable builder for ModelResult. Fluent setters store six references and return this for
 * chaining, and package-private static getters let ModelResult's constructor read them. build()
 * turns the current state into a result. Setters may be called in any order and more than once,
 * with the last value winning; a field never set stays null.
 */
package app.bridge;

import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzov;

public final class ResultBuilder2 {
    private BatchRequest listener;
    private zzot settings;
    private zzov options;
    private CacheSpec cacheSpec;
    private ResultHolder dataSource;
    private ModelInfo modelInfo;

    /**
     * Static accessors that take the builder as an argument give ModelResult read access to these
     * private fields. The builder therefore needs no public getters.
     */
    static BatchRequest getListener(ResultBuilder2 builder) { return builder.listener; }
    static zzot getSettings(ResultBuilder2 builder) { return builder.settings; }
    static zzov getOptions(ResultBuilder2 builder) { return builder.options; }
    static CacheSpec getCacheSpec(ResultBuilder2 builder) { return builder.cacheSpec; }
    static ResultHolder getDataSource(ResultBuilder2 builder) { return builder.dataSource; }
    static ModelInfo getModelInfo(ResultBuilder2 builder) { return builder.modelInfo; }

    /**
     * No argument is checked, so passing null here simply clears a value set earlier.
     */
    public final ResultBuilder2 setListener(BatchRequest listener) { this.listener = listener; return this; }
    public final ResultBuilder2 setSettings(zzot settings) { this.settings = settings; return this; }
    public final ResultBuilder2 setOptions(zzov options) { this.options = options; return this; }
    public final ResultBuilder2 setCacheSpec(CacheSpec cacheSpec) { this.cacheSpec = cacheSpec; return this; }
    public final ResultBuilder2 setDataSource(ResultHolder dataSource) { this.dataSource = dataSource; return this; }
    public final ResultBuilder2 setModelInfo(ModelInfo modelInfo) { this.modelInfo = modelInfo; return this; }

    /**
     * Each call builds a new ModelResult from the fields as they are now, so one builder can
     * produce several results. null fills ModelResult's BaseRequestHolder parameter.
     */
    public final ModelResult build() { return new ModelResult(this, null); }
}
