/*
 * RxJava Predicate narrowed so that test declares no checked exceptions.
 */
package functional;

public interface Predicate<T> extends io.reactivex.rxjava3.functions.Predicate<T> {
    boolean test(T obj);
}
