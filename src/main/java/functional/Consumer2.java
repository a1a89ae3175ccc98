package functional;

/**
 * Untyped one-argument callback with no result; callers cast the argument themselves.
 */
public interface Consumer2 {
    void accept(Object obj);
}
