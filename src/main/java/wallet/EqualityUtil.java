/*
 * Null-safe equality: identical references, two nulls included, match; otherwise a null first
 * argument returns false, else obj.equals(obj2) decides.
 */
package wallet;

public abstract class EqualityUtil extends EqualityBase {
    public static boolean equal(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj == null || !obj.equals(obj2)) {
            return false;
        }
        return true;
    }
}
