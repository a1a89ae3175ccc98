package mlkit.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.Arrays;
import java.util.List;

import app.bridge.Coordinates;

/**
 * Corner points and bounding boxes of the recognizer's rotated boxes.
 */
final class GeometryUtils {
    private GeometryUtils() {
    }

    /**
     * The four corners of the box, clockwise from its origin, each rotated by the box's angle
     * about the origin.
     */
    static List toSymbols(Coordinates coordinates) {
        double sin = Math.sin(Math.toRadians(coordinates.angle));
        double cos = Math.cos(Math.toRadians(coordinates.angle));
        Point[] corners = new Point[4];
        corners[0] = new Point(coordinates.x, coordinates.y);
        corners[1] = new Point((int) (coordinates.x + coordinates.width * cos), (int) (coordinates.y + coordinates.width * sin));
        corners[2] = new Point((int) (corners[1].x - coordinates.height * sin), (int) (corners[1].y + coordinates.height * cos));
        corners[3] = new Point(corners[0].x + (corners[2].x - corners[1].x), corners[0].y + (corners[2].y - corners[1].y));
        return Arrays.asList(corners);
    }

    /** The smallest upright rectangle that holds all the points. */
    static Rect boundingRect(List points) {
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (Object item : points) {
            Point point = (Point) item;
            left = Math.min(left, point.x);
            top = Math.min(top, point.y);
            right = Math.max(right, point.x);
            bottom = Math.max(bottom, point.y);
        }
        return new Rect(left, top, right, bottom);
    }
}
