/*
 * Base for one-shot requests. A subclass supplies the Single in createSource. subscribe runs it on
 * the background scheduler, delivers results on the main thread and turns any error into an
 * ErrorResult before the observer sees it. The ErrorResult carries the application context and the
 * showErrors flag. load and execute are other names for subscribe, and services come from
 * ServiceLocator.current().
 */
package app.rxbase;

import app.di2.ServiceLocator;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

import app.rx.MainThreadSchedulers;

import app.schedulers.WorkerSchedulers;

import network.ErrorResult;

import android.content.Context;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class AbstractErrorHandler {
    private final Context context;
    private boolean showErrors = true;

    public AbstractErrorHandler(Context context) {
        // Only the application context is kept, so a pending request holds no reference to the
        // Context it was built with.
        this.context = context.getApplicationContext();
    }

    public abstract Single createSource();

    /** The typed form the sources call: {@link #getService}. */
    public <T> T createService(Class<T> cls) {
        return cls.cast(getService(cls));
    }

    public Object getService(Class<?> cls) {
        return ServiceLocator.current().resolve(cls);
    }

    public Disposable subscribe(Disposable disposable) {
        // The passed disposable must also be a SingleObserver; it is cast, subscribed and
        // returned.
        return (Disposable) createSource().subscribeOn(WorkerSchedulers.background()).observeOn(MainThreadSchedulers.getMainScheduler()).onErrorResumeNext(error -> buildErrorResult((Throwable) error)).subscribeWith((SingleObserver) disposable);
    }

    /** The name the signing room loads its list by: {@link #subscribe}. */
    public Disposable load(Disposable disposable) {
        return subscribe(disposable);
    }

    /** The name the screens call subscribe by, with their RequestCallback. */
    public Disposable execute(Disposable disposable) {
        return subscribe(disposable);
    }

    public Context getContext() {
        return this.context;
    }

    private SingleSource buildErrorResult(Throwable th) {
        return Single.error(new ErrorResult(this.context, th, this.showErrors));
    }
}
