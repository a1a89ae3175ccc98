/*
 * Holds recognized text as a tree of components built from bridge info objects: the result's
 * blocks, each block's lines list of TextElements, each element's symbols list of TextLines, and
 * each line's elements list of TextSymbols. The info constructors push one Matrix down every level
 * through the mapper classes. TextComponent applies that matrix to copies of each bounding box and
 * corner point list, so coordinates come out in the matrix's space. The public constructors take
 * ready-made lists instead.
 */
package textrecognition;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.E_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bridge.TextElementInfo;
import app.bridge.TextLineInfo;
import app.bridge.TextRegion;
import app.bridge.TextResultInfo;
import app.bridge.TextSymbolInfo;

import vision.convert.TransformUtils;

import belnora.StringLookup;

public class TextResult {
    /**
     * A private copy of the blocks; getBlocks hands out a read-only view of it.
     */
    private final List blocks;
    private final String text;

    public static class TextLine extends TextComponent {
        private final List elements;
        private final float ratioX;
        private final float ratioY;

        TextLine(TextLineInfo textLineInfo, Matrix matrix) {
            super(
                    textLineInfo.getText(),
                    textLineInfo.getBoundingBox(),
                    textLineInfo.getCornerPoints(),
                    textLineInfo.getLanguage(),
                    matrix);
            this.ratioX = textLineInfo.getRatioX();
            this.ratioY = textLineInfo.getRatioY();
            List symbolInfos = textLineInfo.getSymbols();
            // A missing symbol list becomes an empty list, so E_2.a is never handed null.
            if (symbolInfos == null) {
                symbolInfos = new ArrayList<>();
            }
            // E_2.a receives the symbols together with a TextSymbolMapper carrying this line's
            // matrix.
            this.elements = E_2.a(symbolInfos, new TextSymbolMapper(matrix));
        }

        public TextLine(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix, float ratioX, float ratioY, List elements) {
            super(text, boundingBox, cornerPoints, language, matrix);
            // Unlike the info constructor, this one neither copies nor maps the list: elements is
            // stored as given, while TextComponent still maps the box and corners.
            this.ratioX = ratioX;
            this.ratioY = ratioY;
            this.elements = elements;
        }

        /** The order the recognizer's line transformer passes: the elements before the ratios. */
        public TextLine(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix, List elements, float ratioX, float ratioY) {
            this(text, boundingBox, cornerPoints, language, matrix, ratioX, ratioY, elements);
        }

        /** The line's text under the name the slip scan reads it by. */
        public String getElementText() {
            return getText();
        }
    }

    abstract static class TextComponent {
        private final Rect boundingBox;
        private final Point[] cornerPoints;
        private final String language;
        private final String text;

        TextComponent(String text, Rect rect, List points, String language, Matrix matrix) {
            this.text = text;
            // The box is copied before mapping, so the caller's Rect is never changed.
            Rect mappedRect = new Rect(rect);
            if (matrix != null) {
                TransformUtils.mapRect(mappedRect, matrix);
            }
            this.boundingBox = mappedRect;
            // The points list must be non-null. Each point is copied into a new Point so mapping
            // leaves the caller's points untouched; for example, a list of four corners yields a
            // four-element array.
            Point[] mappedPoints = new Point[points.size()];
            for (int i = 0; i < points.size(); i++) {
                mappedPoints[i] = new Point((Point) points.get(i));
            }
            // A null matrix keeps the coordinates as reported.
            if (matrix != null) {
                TransformUtils.mapPoints(mappedPoints, matrix);
            }
            this.cornerPoints = mappedPoints;
            this.language = language;
        }

        public String getLanguage() {
            return this.language;
        }

        public final String getText() {
            String value = this.text;
            // A null text is replaced by a looked-up string, so getText never returns null.
            return value == null ? StringLookup.resolveString(11825) : value;
        }
    }

    public static class TextElement extends TextComponent {
        private final float ratioA;
        private final float ratioB;
        private final List symbols;

        TextElement(TextElementInfo textElementInfo, Matrix matrix, float ratioA, float ratioB) {
            super(textElementInfo.getText(), textElementInfo.getBoundingBox(), textElementInfo.getCornerPoints(), textElementInfo.getLanguage(), matrix);
            // The element's lines are mapped with TextLineMapper and kept under the name symbols.
            this.symbols = E_2.a(textElementInfo.getLines(), new TextLineMapper(matrix));
            this.ratioA = ratioA;
            this.ratioB = ratioB;
        }

        public TextElement(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix, List symbols, float ratioA, float ratioB) {
            super(text, boundingBox, cornerPoints, language, matrix);
            this.symbols = symbols;
            this.ratioA = ratioA;
            this.ratioB = ratioB;
        }

        public String getElementText() {
            return getText();
        }

        /** The order the recognizer's element transformer passes: the ratios before the symbols. */
        public TextElement(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix, float ratioA, float ratioB, List symbols) {
            this(text, boundingBox, cornerPoints, language, matrix, symbols, ratioA, ratioB);
        }
    }

    public static class TextSymbol extends TextComponent {
        private final float ratioX;
        private final float ratioY;

        TextSymbol(TextSymbolInfo textSymbolInfo, Matrix matrix) {
            // A symbol info gives no language, so a looked-up string is passed in its place.
            super(textSymbolInfo.getText(), textSymbolInfo.getBoundingBox(), textSymbolInfo.getCornerPoints(), StringLookup.resolveString(11670), matrix);
            this.ratioX = textSymbolInfo.getRatioX();
            this.ratioY = textSymbolInfo.getRatioY();
        }
    }

    public static class TextBlock extends TextComponent {
        private final List lines;

        TextBlock(TextRegion textRegion, Matrix matrix) {
            // The region's name, bounds, spans and label fill the text, box, corner points and
            // language. Its ranges become the block's lines through TextElementMapper.
            super(textRegion.getName(), textRegion.getBounds(), textRegion.getSpans(), textRegion.getLabel(), matrix);
            this.lines = E_2.a(textRegion.getRanges(), new TextElementMapper(matrix));
        }

        public TextBlock(String text, Rect boundingBox, List cornerPoints, String language, Matrix matrix, List lines) {
            super(text, boundingBox, cornerPoints, language, matrix);
            this.lines = lines;
        }

        public synchronized List getLines() {
            return this.lines;
        }

        public String getBlockText() {
            return getText();
        }
    }

    public TextResult(String text, List blocks) {
        ArrayList blockList = new ArrayList();
        this.blocks = blockList;
        // Blocks are copied into a new list, so later changes to the caller's list do not reach
        // this result.
        blockList.addAll(blocks);
        this.text = text;
    }

    public List getBlocks() {
        // Callers get a read-only view; changing it throws UnsupportedOperationException.
        return Collections.unmodifiableList(this.blocks);
    }

    public TextResult(TextResultInfo textResultInfo, Matrix matrix) {
        ArrayList blockList = new ArrayList();
        this.blocks = blockList;
        this.text = textResultInfo.getText();
        // Every block shares the matrix, so the whole tree ends up in one coordinate space.
        blockList.addAll(E_2.a(textResultInfo.getBlocks(), new TextBlockMapper(matrix)));
    }
}
