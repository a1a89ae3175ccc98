/*
 * A shared, stateless Consumer for doOnSubscribe calls that need no start-up action; accept only
 * passes the Disposable on to the empty onSubscribe hook.
 */
package dk.weldabex.android.mb1.feature.login.login.ui;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.disposables.Disposable;

final class DisposableNoOp implements Consumer<Disposable> {
    public static final DisposableNoOp INSTANCE = new DisposableNoOp();

    private DisposableNoOp() {
    }

    // Nothing to do when the subscription starts.
    public final void onSubscribe(Disposable it) {
    }

    @Override
    public void accept(Disposable obj) {
        onSubscribe((Disposable) obj);
    }
}
