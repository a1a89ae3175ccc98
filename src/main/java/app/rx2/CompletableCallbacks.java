/*
 * Observer side of a Completable: one subscription callback, then either completion or an error.
 */
package app.rx2;

import io.reactivex.rxjava3.disposables.Disposable;

public interface CompletableCallbacks {

    void onSubscribe(Disposable d);

    void onError(Throwable e);

    void onComplete();

}
