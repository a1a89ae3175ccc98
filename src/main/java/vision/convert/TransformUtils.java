/*
 * Static helpers that turn rotation angles into indexes and apply an android Matrix to integer
 * points and rectangles in place.
 */
package vision.convert;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import belnora.StringLookup;

public abstract class TransformUtils {
   /**
    * Only 0, 90, 180 and 270 map to 0 to 3; any other value, such as -90 or 360, throws with the
    * value appended.
    */
   public static int rotationToIndex(int rotation) {
      if (rotation != 0) {
         if (rotation != 90) {
            if (rotation != 180) {
               if (rotation != 270) {
                  throw new IllegalArgumentException(StringLookup.resolveString(6985) + rotation);
               }
               return 3;
            }
            return 2;
         }
         return 1;
      }
      return 0;
   }
   
   /**
    * All points are mapped in a single Matrix call through an interleaved x,y float array, then
    * truncated toward zero back into the same Point objects.
    */
   public static void mapPoints(final Point[] points, final Matrix matrix) {
      final float[] coords = new float[points.length * 2];
      for (int index = 0; index < points.length; ++index) {
         final Point point = points[index];
         coords[index * 2] = point.x;
         coords[index * 2 + 1] = point.y;
      }
      matrix.mapPoints(coords);
      for (int index = 0; index < points.length; ++index) {
         points[index].set((int)coords[index * 2], (int)coords[index * 2 + 1]);
      }
   }
   
   /**
    * Matrix.mapRect stores the bounding box of the mapped corners; its edges are truncated, not
    * rounded, back into rect.
    */
   public static void mapRect(final Rect rect, final Matrix matrix) {
      final RectF mapped = new RectF(rect);
      matrix.mapRect(mapped);
      rect.set((int)mapped.left, (int)mapped.top, (int)mapped.right, (int)mapped.bottom);
   }
}
