/*
 * Backend contract: loadModel prepares the model, process recognizes one image, and close releases
 * the backend.
 */
package mlkit.text;

import com.google.mlkit.common.MlKitException;

import com.google.mlkit.vision.common.InputImage;
import textrecognition.TextResult;

interface TextRecognizerImpl {
    void close();

    TextResult process(InputImage imageInput) throws MlKitException;

    void loadModel() throws MlKitException;
}
