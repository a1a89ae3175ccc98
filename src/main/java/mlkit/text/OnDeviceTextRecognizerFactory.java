/*
 * Assembles an OnDeviceTextRecognizer from options. The worker comes from RecognizerFactory keyed
 * by those options, the executor comes from ExecutorProvider using the options' executor, and a
 * new EventLogger is built from the options' logger config.
 */
package mlkit.text;

import app.bridge.EventLoggerFactory;
import app.common.ExecutorProvider;

import recognition.RecognizerOptions;
import textrecognition.TextRecognizer;

public final class OnDeviceTextRecognizerFactory {
    private final RecognizerFactory factory;
    private final ExecutorProvider resolver;

    OnDeviceTextRecognizerFactory(RecognizerFactory recognizerFactory, ExecutorProvider executorProvider) {
        this.factory = recognizerFactory;
        this.resolver = executorProvider;
    }

    public final TextRecognizer create(RecognizerOptions recognizerOptions) {
        return new OnDeviceTextRecognizer((DurationViewState) this.factory.get(recognizerOptions), this.resolver.getExecutor(recognizerOptions.getExecutor()), EventLoggerFactory.create(recognizerOptions.getLoggerConfig()), recognizerOptions);
    }
}
