package request;

import callback.RequestCallback;

import io.reactivex.rxjava3.disposables.Disposable;

/** One request to the bank whose answer (or failure) goes to the callback on the main thread. */
public interface RequestHandler {
    Disposable execute(RequestCallback callback);
}
