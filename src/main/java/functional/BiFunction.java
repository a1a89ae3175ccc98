package functional;

/**
 * Untyped two-argument function; callers cast the arguments and the result themselves.
 */
public interface BiFunction {
    Object apply(Object obj, Object obj2);
}
