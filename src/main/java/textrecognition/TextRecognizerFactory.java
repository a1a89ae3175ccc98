/*
 * Fetches the OnDeviceTextRecognizerFactory registered in the shared MlKitContext instance and
 * delegates creation with the given options to it.
 */
package textrecognition;

import app.common.MlKitContext;

import mlkit.text.OnDeviceTextRecognizerFactory;

public abstract class TextRecognizerFactory {
    public static TextRecognizer getTextRecognizer(TextRecognizerOptions options) {
        return ((OnDeviceTextRecognizerFactory) MlKitContext.getInstance().get(OnDeviceTextRecognizerFactory.class)).create(options);
    }
}
