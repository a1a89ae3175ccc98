/*
 * Builds the DurationViewState that does the recognition work for one RecognizerOptions key. It
 * chooses the legacy or the module backend from the Play services version code and the model
 * thickness.
 */
package mlkit.text;

import android.content.Context;

import app.availability.ErrorResolver;
import app.bridge.EventLogger;
import app.bridge.EventLoggerFactory;
import app.common.MlKitContext;
import app.common.Memoizer;

import recognition.RecognizerOptions;

public final class RecognizerFactory extends Memoizer {
    private final MlKitContext componentContainer;

    public RecognizerFactory(MlKitContext mlKitContext) {
        this.componentContainer = mlKitContext;
    }

    @Override
    protected final Object compute(Object obj) {
        RecognizerOptions recognizerOptions = (RecognizerOptions) obj;
        EventLogger create = EventLoggerFactory.create(recognizerOptions.getLoggerConfig());
        Context context = this.componentContainer.getContext();
        // Older Play services without the thick model fall back to the legacy module
        return new DurationViewState(create, (ErrorResolver.getInstance().getGmsVersionCode(context) < 204700000 && !recognizerOptions.isThick()) ? new LegacyTextRecognizer(context) : new ModuleTextRecognizer(context, recognizerOptions, create), recognizerOptions);
    }
}
