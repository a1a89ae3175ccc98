package rxcontainers;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The container role that app.rx.disposables.DisposableContainer fills: add and remove items,
 * or remove one and dispose it.
 */
public interface DisposableCollection {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean removeAndDispose(Disposable d);
}
