package functional;

/**
 * Untyped two-argument function; callers cast the arguments and the result themselves.
 */
public interface BiFunction<T1, T2, R> extends io.reactivex.rxjava3.functions.BiFunction<T1, T2, R> {
    R apply(T1 obj, T2 obj2);
}
