/*
 * RxJava Function narrowed so that apply declares no checked exceptions.
 */
package functional;

import io.reactivex.rxjava3.functions.Function;

public interface Mapper<T, R> extends Function<T, R> {
    R apply(T obj);
}
