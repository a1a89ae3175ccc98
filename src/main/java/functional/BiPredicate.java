/*
 * Untyped two-argument test that returns a boolean.
 */
package functional;

public interface BiPredicate {
    boolean test(Object obj, Object obj2);
}
