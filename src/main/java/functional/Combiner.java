package functional;

/**
 * Combines three untyped values into one result; argument order is significant.
 */
public interface Combiner {
    Object apply(Object obj, Object obj2, Object obj3);
}
