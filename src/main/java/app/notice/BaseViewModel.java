package app.notice;

import androidx.lifecycle.ViewModel;

import app.core.RxExtensions;

import kotlin.jvm.internal.Intrinsics;

import app.rx.disposables.DisposableContainer;

import belnora.StringLookup;

/**
 * Base view model that disposes its bound subscriptions when cleared.
 */
public abstract class BaseViewModel extends ViewModel {
    private DisposableContainer disposables = new DisposableContainer();

    /**
     * Disposes every bound subscription before the framework finishes clearing, so no callback
     * runs after the model is gone.
     */
    @Override
    protected void onCleared() {
        this.disposables.dispose();
        super.onCleared();
    }

    protected final DisposableContainer getDisposables() {
        return this.disposables;
    }

    /**
     * Returns the same disposable so it can be chained; it lives until the model is cleared.
     */
    protected final io.reactivex.rxjava3.disposables.Disposable bindDisposable(io.reactivex.rxjava3.disposables.Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, StringLookup.resolveString(2649));
        return RxExtensions.addTo(disposable, this.disposables);
    }

    /** The name the "my home" consent binds its subscriptions by: {@link #bindDisposable}. */
    protected final io.reactivex.rxjava3.disposables.Disposable trackDisposable(io.reactivex.rxjava3.disposables.Disposable disposable) {
        return bindDisposable(disposable);
    }

    /** The name the pension and other view models bind their subscriptions by: {@link #bindDisposable}. */
    protected final io.reactivex.rxjava3.disposables.Disposable addDisposable(io.reactivex.rxjava3.disposables.Disposable disposable) {
        return bindDisposable(disposable);
    }
}
