/*
 * Turns the flat MultiSegment array from the recognizer into a TextResult of blocks, each holding
 * its lines. Segments are grouped by rows and then by flags, and each group becomes one block. A
 * block's lines come from LineTransformer, its text joins the line texts, its language is the most
 * frequent line language, and its corners enclose every line in the first line's rotated frame.
 * The result text joins the block texts with the same separator.
 */
package mlkit.text;

import android.graphics.Matrix;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.internal.mlkit_vision_text_common.E_2;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbh;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.bridge.Coordinates;
import app.bridge.Joiner;
import app.bridge.MultiSegment;
import app.bridge.StringUtils;

import textrecognition.TextResult;

import belnora.StringLookup;

abstract class TextBlockBuilder {
    /**
     * Separator used both for joining lines into block text and for joining blocks into result
     * text.
     */
    static final Joiner logger = Joiner.on(StringLookup.resolveString(19593));
    private static final Comparator countComparator = new EntryCountComparator();

    static TextResult buildResult(MultiSegment[] multiSegmentArr, Matrix matrix) {
        // Group the lines by block index, then by line index
        SparseArray sparseArray = new SparseArray();
        for (MultiSegment multiSegment : multiSegmentArr) {
            SparseArray sparseArray2 = (SparseArray) sparseArray.get(multiSegment.rows);
            if (sparseArray2 == null) {
                sparseArray2 = new SparseArray();
                sparseArray.append(multiSegment.rows, sparseArray2);
            }
            sparseArray2.append(multiSegment.flags, multiSegment);
        }
        zzbh blockListBuilder = new zzbh();
        for (int i4 = 0; i4 < sparseArray.size(); i4++) {
            SparseArray sparseArray3 = (SparseArray) sparseArray.valueAt(i4);
            zzbh lineListBuilder = new zzbh();
            for (int i5 = 0; i5 < sparseArray3.size(); i5++) {
                lineListBuilder.zza((MultiSegment) sparseArray3.valueAt(i5));
            }
            // Each group was created when a segment was added to it, so it has at least one line
            // and get(0) always finds one.
            zzbk b = lineListBuilder.zzb();
            List a = E_2.a(b, new LineTransformer(matrix));
            Coordinates coordinates = ((MultiSegment) b.get(0)).header;
            Iterator listIterator = b.listIterator(0);
            int maxX = Integer.MIN_VALUE;
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;
            // Bounding box of all lines, taken in the unrotated frame of the first line
            while (listIterator.hasNext()) {
                Coordinates lineCoordinates = ((MultiSegment) listIterator.next()).header;
                int i7 = -coordinates.x;
                int i8 = -coordinates.y;
                double sin = Math.sin(Math.toRadians(coordinates.angle));
                double cos = Math.cos(Math.toRadians(coordinates.angle));
                Point[] pointArr = new Point[4];
                pointArr[0] = new Point(lineCoordinates.x, lineCoordinates.y);
                pointArr[0].offset(i7, i8);
                int x = pointArr[0].x;
                int y = pointArr[0].y;
                int rotatedX = (int) (x * cos + y * sin);
                pointArr[0].x = rotatedX;
                int rotatedY = (int) (-x * sin + y * cos);
                pointArr[0].y = rotatedY;
                pointArr[1] = new Point(lineCoordinates.width + rotatedX, rotatedY);
                pointArr[2] = new Point(lineCoordinates.width + rotatedX, lineCoordinates.height + rotatedY);
                pointArr[3] = new Point(rotatedX, rotatedY + lineCoordinates.height);
                for (Point point : pointArr) {
                    minX = Math.min(minX, point.x);
                    maxX = Math.max(maxX, point.x);
                    minY = Math.min(minY, point.y);
                    maxY = Math.max(maxY, point.y);
                }
            }
            int i = coordinates.x;
            int i9 = coordinates.y;
            double sin2 = Math.sin(Math.toRadians(coordinates.angle));
            double cos2 = Math.cos(Math.toRadians(coordinates.angle));
            Point[] pointArr2 = new Point[4];
            pointArr2[0] = new Point(minX, minY);
            pointArr2[1] = new Point(maxX, minY);
            pointArr2[2] = new Point(maxX, maxY);
            pointArr2[3] = new Point(minX, maxY);
            // Rotate the corners back into image coordinates
            for (Point point2 : pointArr2) {
                int x = point2.x;
                int y = point2.y;
                point2.x = (int) (x * cos2 - y * sin2);
                point2.y = (int) (x * sin2 + y * cos2);
                point2.offset(i, i9);
            }
            List corners = Arrays.asList(pointArr2);
            blockListBuilder.zza(new TextResult.TextBlock(logger.join(E_2.a(a, line -> ((TextResult.TextLine) line).getText())), GeometryUtils.boundingRect(corners), corners, mostFrequentLanguage(a), matrix, a));
        }
        zzbk blocks = blockListBuilder.zzb();
        // An empty input array yields no blocks, and the text is the join of an empty list.
        return new TextResult(logger.join(E_2.a(blocks, block -> ((TextResult.TextBlock) block).getText())), blocks);
    }

    /**
     * Returns the language on the most lines. It falls back to a fixed looked-up string when the
     * list is empty or the winning language is empty. Example: en, en, de gives en. For tied
     * counts the result depends on HashMap iteration order.
     */
    private static String mostFrequentLanguage(List list) {
        HashMap hashMap = new HashMap();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String language = ((TextResult.TextLine) it.next()).getLanguage();
            int i = 0;
            if (hashMap.containsKey(language)) {
                i = ((Integer) hashMap.get(language)).intValue();
            }
            hashMap.put(language, Integer.valueOf(i + 1));
        }
        Set entrySet = hashMap.entrySet();
        if (!entrySet.isEmpty()) {
            String str = (String) ((Map.Entry) Collections.max(entrySet, countComparator)).getKey();
            if (!StringUtils.isEmpty(str)) {
                return str;
            }
        }
        return StringLookup.resolveString(19594);
    }
}
