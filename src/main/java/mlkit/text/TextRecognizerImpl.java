package mlkit.text;

import com.google.mlkit.common.MlKitException;

import image.ImageInput;
import textrecognition.TextResult;

/**
 * Backend recognizer contract: loadModel before process, close to release it.
 */
interface TextRecognizerImpl {
    void close();

    TextResult process(ImageInput imageInput) throws MlKitException;

    void loadModel() throws MlKitException;
}
