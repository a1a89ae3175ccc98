package functional;

/**
 * Untyped one-argument function; callers cast both the argument and the result.
 */
public interface Mapper {
    Object apply(Object obj);
}
