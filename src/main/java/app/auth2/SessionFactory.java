/*
 * Single-method contract that turns a ConnectionList into an RxJava Observable.
 */
package app.auth2;

import io.reactivex.rxjava3.core.Observable;

public interface SessionFactory {
    Observable execute(final ConnectionList p0);
}
