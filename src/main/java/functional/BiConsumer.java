/*
 * Untyped two-argument callback that returns nothing.
 */
package functional;

public interface BiConsumer {
    void accept(Object obj, Object obj2);
}
