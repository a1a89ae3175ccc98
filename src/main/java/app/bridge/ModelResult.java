/*
 * Immutable container produced by ResultBuilder2.build(). Its constructor copies six references
 * from the builder (listener, settings, options, cache spec, data source and model info), and
 * getters return them unchanged. Nothing is checked, so any builder field left unset comes back
 * from its getter as null.
 */
package app.bridge;

import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzov;

public final class ModelResult {
    private final BatchRequest listener;
    private final zzot settings;
    private final zzov options;
    private final CacheSpec cacheSpec;
    private final ResultHolder dataSource;
    private final ModelInfo info;

    /**
     * Only the builder argument is read. ResultBuilder2 passes null as the BaseRequestHolder.
     */
    ModelResult(ResultBuilder2 builder, BaseRequestHolder marker) {
        this.info = ResultBuilder2.getModelInfo(builder);
        this.options = ResultBuilder2.getOptions(builder);
        this.settings = ResultBuilder2.getSettings(builder);
        this.dataSource = ResultBuilder2.getDataSource(builder);
        this.cacheSpec = ResultBuilder2.getCacheSpec(builder);
        this.listener = ResultBuilder2.getListener(builder);
    }

    public final BatchRequest getListener() { return this.listener; }
    public final zzot getSettings() { return this.settings; }
    public final zzov getOptions() { return this.options; }
    public final CacheSpec getCacheSpec() { return this.cacheSpec; }
    public final ResultHolder getDataSource() { return this.dataSource; }
    public final ModelInfo getInfo() { return this.info; }
}
