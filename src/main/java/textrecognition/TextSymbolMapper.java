/*
 * Converts each TextSymbolInfo into a TextResult.TextSymbol using the shared matrix. TextLine uses
 * it to fill its elements list, the lowest level of the tree.
 */
package textrecognition;

import android.graphics.Matrix;

import app.bridge.TextSymbolInfo;
import app.bridge.Transformer;

public final class TextSymbolMapper implements Transformer {
    public final Matrix matrix;

    public TextSymbolMapper(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final Object transform(Object obj) {
        TextSymbolInfo textSymbolInfo = (TextSymbolInfo) obj;
        return new TextResult.TextSymbol(textSymbolInfo, this.matrix);
    }
}
