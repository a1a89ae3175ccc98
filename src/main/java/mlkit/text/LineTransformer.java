/*
 * Converts one MultiSegment into a TextResult.TextLine. Its corners and bounding box come from the
 * segment's header. Its segments become elements through an ElementTransformer that shares the
 * same matrix. TextBlockBuilder uses it when building each block's lines.
 */
package mlkit.text;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.E_2;

import java.util.Arrays;
import java.util.List;

import app.bridge.MultiSegment;
import app.bridge.StringUtils;
import app.bridge.Transformer;

import textrecognition.TextResult;

import belnora.StringLookup;

public final class LineTransformer implements Transformer {
    public final Matrix matrix;

    public LineTransformer(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final Object transform(Object obj) {
        MultiSegment multiSegment = (MultiSegment) obj;
        List symbols = GeometryUtils.toSymbols(multiSegment.header);
        // An empty title or label falls back to a fixed looked-up string, as in
        // ElementTransformer.
        return new TextResult.TextLine(StringUtils.isEmpty(multiSegment.title) ? StringLookup.resolveString(17148) : multiSegment.title, GeometryUtils.boundingRect(symbols), symbols, StringUtils.isEmpty(multiSegment.label) ? StringLookup.resolveString(17149) : multiSegment.label, this.matrix, E_2.a(Arrays.asList(multiSegment.segments), new ElementTransformer(this.matrix)), multiSegment.duration, multiSegment.header.angle);
    }
}
