/*
 * Converts one MediaChunk from the recognizer into a TextResult.TextElement. Its corner points and
 * bounding box come from the chunk's header, and the caller's matrix is passed through unchanged.
 * LineTransformer creates one of these to build each line's elements.
 */
package mlkit.text;

import android.graphics.Matrix;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;

import java.util.List;

import app.bridge.MediaChunk;
import app.bridge.StringUtils;
import app.bridge.Transformer;

import textrecognition.TextResult;

import belnora.StringLookup;

public final class ElementTransformer implements Transformer {
    public final Matrix matrix;

    public ElementTransformer(Matrix matrix) {
        this.matrix = matrix;
    }

    @Override
    public final Object transform(Object obj) {
        MediaChunk mediaChunk = (MediaChunk) obj;
        List symbols = GeometryUtils.toSymbols(mediaChunk.header);
        // An empty title or label is replaced by a fixed looked-up string. The bounding box is
        // computed from the same symbol list that is stored on the element.
        return new TextResult.TextElement(StringUtils.isEmpty(mediaChunk.title) ? StringLookup.resolveString(19479) : mediaChunk.title, GeometryUtils.boundingRect(symbols), symbols, StringUtils.isEmpty(mediaChunk.label) ? StringLookup.resolveString(19480) : mediaChunk.label, this.matrix, mediaChunk.duration, mediaChunk.header.angle, zzbk.zzh());
    }
}
