/*
 * Builds a TextResult.TextElement from each TextElementInfo using the shared matrix. It reads the
 * two ratios from the info and passes them as separate arguments; an input that is not a
 * TextElementInfo fails the cast.
 */
package textrecognition;

import android.graphics.Matrix;

import app.bridge.TextElementInfo;
import app.bridge.Transformer;

public final class TextElementMapper implements Transformer {
    public final Matrix matrix;

    public TextElementMapper(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final Object transform(Object obj) {
        TextElementInfo textElementInfo = (TextElementInfo) obj;
        float ratioA = textElementInfo.getRatioA();
        float ratioB = textElementInfo.getRatioB();
        return new TextResult.TextElement(textElementInfo, this.matrix, ratioA, ratioB);
    }
}
