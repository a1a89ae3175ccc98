package callbacks;

import io.reactivex.rxjava3.observers.DisposableObserver;

/** Observes a paginated loader's states (onNext per state, onError, onComplete) and can be disposed with the screen. */
public abstract class LoaderObserver<T> extends DisposableObserver<T> {
}
