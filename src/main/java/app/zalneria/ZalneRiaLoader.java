/*
 * Sends a ZalneRiaLoadEvent and reports only completion or failure.
 */
package app.zalneria;

import io.reactivex.rxjava3.core.Completable;

import dk.weldabex.android.mb1.feature.zalneria.model.ZalneRiaLoadEvent;

public interface ZalneRiaLoader {
    Completable load(ZalneRiaLoadEvent zalneRiaLoadEvent);
}
