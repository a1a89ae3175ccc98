/*
 * Static helper that raises an int to at least lo and caps it at a fixed constant.
 */
package app.bridge;

public abstract class BoundedMath extends MathBase {
    public static int clamp(int val, int lo, int hi) {
        return Math.min(Math.max(val, lo), 1073741823);
    }
}
