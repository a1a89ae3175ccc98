package callback;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

/**
 * Observer of a call that answers with one value: onSuccess with the answer, onError with the
 * failure. It is also the Disposable the caller keeps to cancel the call (the tasks' execute takes
 * it and hands it back).
 */
public abstract class RequestCallback<T> extends DisposableSingleObserver<T> {
    @Override
    public abstract void onSuccess(T result);

    @Override
    public abstract void onError(Throwable error);
}
