package app.notice;

import androidx.lifecycle.O_2;

import app.core.RxExtensions;

import kotlin.jvm.internal.Intrinsics;

import app.rx.disposables.DisposableContainer;

import belnora.StringLookup;

/**
 * Base view model that disposes its bound subscriptions when cleared.
 */
public abstract class BaseViewModel extends O_2 {
    private DisposableContainer disposables = new DisposableContainer();

    /**
     * Disposes every bound subscription before the framework finishes clearing, so no callback
     * runs after the model is gone.
     */
    @Override
    protected void e() {
        this.disposables.dispose();
        super.e();
    }

    protected final DisposableContainer getDisposables() {
        return this.disposables;
    }

    /**
     * Returns the same disposable so it can be chained; it lives until the model is cleared.
     */
    protected final io.reactivex.rxjava3.disposables.a_2 bindDisposable(io.reactivex.rxjava3.disposables.a_2 disposable) {
        Intrinsics.checkNotNullParameter(disposable, StringLookup.resolveString(2649));
        return RxExtensions.addTo(disposable, this.disposables);
    }
}
