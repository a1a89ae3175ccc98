package functional;

import io.reactivex.rxjava3.functions.Function3;

/**
 * Combines three untyped values into one result; argument order is significant.
 */
public interface Combiner<T1, T2, T3, R> extends Function3<T1, T2, T3, R> {
    R apply(T1 obj, T2 obj2, T3 obj3);
}
