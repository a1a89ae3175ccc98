/*
 * Turns each TextRegion into a TextResult.TextBlock, passing the same matrix to every block so all
 * coordinates are mapped alike. An input of any other type fails the cast.
 */
package textrecognition;

import android.graphics.Matrix;

import app.bridge.TextRegion;
import app.bridge.Transformer;

public final class TextBlockMapper implements Transformer {
    public final Matrix matrix;

    public TextBlockMapper(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final Object transform(Object obj) {
        TextRegion textRegion = (TextRegion) obj;
        return new TextResult.TextBlock(textRegion, this.matrix);
    }
}
