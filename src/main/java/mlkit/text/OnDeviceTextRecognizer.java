/*
 * Public text recognizer that passes each image to BaseDetector.detect, working with the
 * DurationViewState and executor given at construction. Building an instance logs a creation event
 * that records the thick or thin variant and the config mapped from the model type. The required
 * module features are derived from the stored options.
 */
package mlkit.text;

import com.google.android.gms.internal.mlkit_vision_text_common.zzot;
import com.google.android.gms.internal.mlkit_vision_text_common.zzov;

import java.util.concurrent.Executor;

import app.availability.ModuleFeature;
import app.bridge.DataSourceBuilder;
import app.bridge.EventLogger;
import app.bridge.PayloadWriter;
import app.bridge.ResultBuilder2;
import app.bridge.SettingsBuilder;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import recognition.RecognizerOptions;
import textrecognition.TextRecognizer;
import vision.convert.BaseDetector;

public final class OnDeviceTextRecognizer extends BaseDetector implements TextRecognizer {
    private final RecognizerOptions options;

    OnDeviceTextRecognizer(DurationViewState durationViewState, Executor executor, EventLogger logger, RecognizerOptions options) {
        super(durationViewState, executor);
        this.options = options;
        ResultBuilder2 settings = new ResultBuilder2();
        settings.setSettings(options.isThick() ? zzot.TYPE_THICK : zzot.TYPE_THIN);
        DataSourceBuilder dataSource = new DataSourceBuilder();
        SettingsBuilder config2 = new SettingsBuilder();
        config2.setConfig(ConfigMapper.toConfig(options.getModelType()));
        dataSource.setSettings(config2.build());
        settings.setDataSource(dataSource.build());
        // Logged once per instance, from the constructor, in mode 1 under the
        // ON_DEVICE_TEXT_CREATE event type.
        logger.log(PayloadWriter.createWithMode(settings, 1), zzov.ON_DEVICE_TEXT_CREATE);
    }

    @Override
    public final Task process(InputImage imageInput) {
        return super.detect(imageInput);
    }

    @Override
    public final ModuleFeature[] getFeatures() {
        return StandingOrderDurationViewModel.CardResponseMapper(this.options);
    }
}
