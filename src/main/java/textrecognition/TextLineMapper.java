/*
 * Maps each TextLineInfo to a TextResult.TextLine using the matrix it was built with; TextElement
 * uses this transformer for its symbols list.
 */
package textrecognition;

import android.graphics.Matrix;

import app.bridge.TextLineInfo;
import app.bridge.Transformer;

public final class TextLineMapper implements Transformer {
    public final Matrix matrix;

    public TextLineMapper(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final Object transform(Object obj) {
        TextLineInfo textLineInfo = (TextLineInfo) obj;
        return new TextResult.TextLine(textLineInfo, this.matrix);
    }
}
