/*
 * Base for work that only succeeds or fails. A subclass builds a Completable in createSource. This
 * class runs it on the background scheduler and maps any error to an ErrorResult carrying the
 * application context and reportErrors. subscribe also moves delivery to the main thread and
 * attaches the given observer. execute returns the wrapped Completable without subscribing and
 * without the main-thread switch, so callers can compose it further.
 */
package app.rxbase;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.di2.ServiceLocator;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

import io.reactivex.rxjava3.functions.Function;

import app.rx.MainThreadSchedulers;

import app.schedulers.WorkerSchedulers;

import network.ErrorResult;

import android.content.Context;

import io.reactivex.rxjava3.disposables.Disposable;

public abstract class AbstractRxUseCase {
    private final Context context;
    private final boolean reportErrors;

    public AbstractRxUseCase(Context context, boolean reportErrors) {
        this.reportErrors = reportErrors;
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
    }

    public AbstractRxUseCase(Context context, boolean reportErrors, int mask, DefaultConstructorMarker constructorMarker) {
        // Kotlin default-argument constructor: when the 2 bit of mask is set, reportErrors is
        // taken as true.
        this(context, (mask & 2) != 0 ? true : reportErrors);
    }

    public abstract Completable createSource();

    public final Object getService(Class<?> cls) {
        return ServiceLocator.companion.getInstance().resolve(cls);
    }

    public final Disposable subscribe(Disposable disposable) {
        // The argument must implement CompletableObserver as well as Disposable; it is cast both
        // ways and returned.
        CompletableObserver observer = createSource().subscribeOn(WorkerSchedulers.background()).observeOn(MainThreadSchedulers.getMainScheduler()).onErrorResumeNext(new Function() {
            @Override
            public Object apply(Object o) {
                return resumeWithError((Throwable) o);
            }

            public final CompletableSource resumeWithError(Throwable error) {
                return Completable.error(new ErrorResult(AbstractRxUseCase.this.getContext(), error, AbstractRxUseCase.this.reportErrors));
            }
        }).subscribeWith((CompletableObserver) disposable);
        return (Disposable) observer;
    }

    /**
     * The source off the main thread, its failure as an ErrorResult, for a caller that goes on
     * with it (the name the push wrapper calls).
     */
    public final Completable execute() {
        return createSource().subscribeOn(WorkerSchedulers.background()).onErrorResumeNext(error -> Completable.error(new ErrorResult(getContext(), error, this.reportErrors)));
    }

    public final Context getContext() {
        return this.context;
    }
}
