/*
 * Declares a single load operation returning an untyped RxJava Single.
 */
package app.remote.config;

import io.reactivex.rxjava3.core.Single;

public interface ConfigSource {
    Single load();
}
