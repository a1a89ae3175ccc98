/*
 * Equality test where two nulls match, a single null never matches, and otherwise
 * obj1.equals(obj2) decides.
 */
package app.support;

public abstract class NullSafeEquals extends ObjectHelpers {

    public static boolean equal(Object obj1, Object obj2) {
        if (obj1 == obj2) {
            return true;
        }
        if (obj1 == null || !obj1.equals(obj2)) {
            return false;
        }
        return true;
    }
}
