/*
 * RxJava Consumer narrowed so that accept declares no checked exceptions.
 */
package functional;

import io.reactivex.rxjava3.functions.Consumer;

public interface Consumer2<T> extends Consumer<T> {
    void accept(T obj);
}
