package functional;

/**
 * Untyped one-argument test; callers cast the argument to the type they expect.
 */
public interface Predicate {
    boolean test(Object obj);
}
