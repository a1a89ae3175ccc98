/*
 * Supplies an EventSource that describes a recognizer's thick or thin variant and its model type.
 * It is built fresh on each getEventSource call from the two final fields.
 */
package mlkit.text;

import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzou;

import app.bridge.CacheSpecBuilder;
import app.bridge.EventSource;
import app.bridge.EventSourceProvider;
import app.bridge.PayloadWriter;
import app.bridge.ResultBuilder2;

public final class RecognizerOptionsProvider implements EventSourceProvider {
    public final boolean thick;
    public final zzou modelType;

    public RecognizerOptionsProvider(boolean thick, zzou modelType) {
        this.thick = thick;
        this.modelType = modelType;
    }

    @Override
    public final EventSource getEventSource() {
        ResultBuilder2 dataSource = new ResultBuilder2();
        zzot thickness = this.thick ? zzot.TYPE_THICK : zzot.TYPE_THIN;
        zzou type = this.modelType;
        dataSource.setSettings(thickness);
        CacheSpecBuilder cacheSpec = new CacheSpecBuilder();
        cacheSpec.setModelType(type);
        // The model type travels inside a nested cache spec, while the thickness is set directly
        // on the builder.
        dataSource.setCacheSpec(cacheSpec.build());
        return PayloadWriter.create(dataSource);
    }
}
