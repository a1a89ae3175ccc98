/*
 * Untyped five-argument function that returns an Object.
 */
package functional;

public interface PentaFunction {
    Object apply(Object obj, Object obj2, Object obj3, Object obj4, Object obj5);
}
