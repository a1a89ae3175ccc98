package observers;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

/**
 * Observer of a call that completes without a value: onComplete on success, onError with the
 * failure. It is also the Disposable the caller keeps to cancel the call.
 */
public abstract class CompletionCallback extends DisposableCompletableObserver {
}
