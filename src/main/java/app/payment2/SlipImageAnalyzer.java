/*
 * Camera analysis step that runs on-device text recognition on each frame and passes every
 * recognized line of text to the processor callback. analyze skips frames that have no media
 * image. analyzeImage wraps the image with a fixed rotation, and runRecognition starts an
 * asynchronous recognition task. The frame is closed directly when it has no media image, after
 * all lines are delivered on success, or in handleError on failure.
 */
package app.payment2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.media.Image;

import androidx.camera.core.ImageProxy;

import app.logging.AppLog;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;

import belnora.StringLookup;

public final class SlipImageAnalyzer implements androidx.camera.core.ImageAnalysis.Analyzer {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = SlipImageAnalyzer.class.getSimpleName();
    /**
     * Invoked once per recognized line, in block order and then line order within each block.
     */
    private final kotlin.jvm.functions.Function1 processor;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public SlipImageAnalyzer(kotlin.jvm.functions.Function1<? super String, Unit> processor) {
        Intrinsics.checkNotNullParameter(processor, StringLookup.resolveString(12476));
        this.processor = processor;
    }

    @Override
    public void analyze(ImageProxy image) {
        Intrinsics.checkNotNullParameter(image, StringLookup.resolveString(12482));
        Image mediaImage = image.getImage();
        // Frames without a backing media image are skipped. They are closed here so the next frame can arrive.
        if (mediaImage != null) {
            analyzeImage(mediaImage, image);
        } else {
            image.close();
        }
    }

    private final void analyzeImage(Image mediaImage, ImageProxy image) {
        try {
            // keeps the IOException handler below reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            // The rotation is fixed at 90 degrees rather than read from the frame's own metadata.
            InputImage inputImage = InputImage.fromMediaImage(mediaImage, 90);
            Intrinsics.checkNotNullExpressionValue(inputImage, StringLookup.resolveString(12477));
            runRecognition(inputImage, image);
        } catch (IOException ex) {
            AppLog.logDebug(TAG, StringLookup.resolveString(12478));
            ex.printStackTrace();
        }
    }

    private final void runRecognition(InputImage input, ImageProxy image) {
        // A recognizer client with the default Latin options is obtained for every frame.
        com.google.android.gms.tasks.Task<Text> task = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(input);
        kotlin.jvm.functions.Function1 onSuccess = result -> processResult(this, image, (Text) result);
        // The task completes after this method returns, so the frame stays open until one of these
        // listeners runs.
        task.addOnSuccessListener(result -> onSuccess.invoke(result)).addOnFailureListener(error -> handleError(image, error));
    }

    private static final Unit processResult(SlipImageAnalyzer analyzer, ImageProxy image, Text result) {
        analyzer.submitBarcodes(result);
        // Closing only after every line has been delivered releases the frame so the camera can
        // supply the next one.
        image.close();
        return Unit.INSTANCE;
    }

    private final void submitBarcodes(Text result) {
        // Example: a block with three lines causes three processor calls before the next block is
        // visited.
        for (Object block : result.getTextBlocks()) {
            for (Text.Line line : (List<Text.Line>) ((Text.TextBlock) block).getLines()) {
                kotlin.jvm.functions.Function1 resultCallback = this.processor;
                String elementText = line.getText();
                Intrinsics.checkNotNullExpressionValue(elementText, StringLookup.resolveString(12479));
                resultCallback.invoke(elementText);
            }
        }
    }

    private static final void handleError(ImageProxy image, Exception error) {
        Intrinsics.checkNotNullParameter(error, StringLookup.resolveString(12480));
        AppLog.logDebug(TAG, StringLookup.resolveString(12481));
        error.printStackTrace();
        // The frame is closed on failure as well, so a failed recognition does not hold up later
        // frames.
        image.close();
    }
}
