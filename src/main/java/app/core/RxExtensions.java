/*
 * Static helpers used as Kotlin-style extensions on RxJava 3 types. They add a Disposable to a
 * container, move subscription work to the IO scheduler and delivery to the app's main scheduler,
 * and subscribe so that values reach a callback while errors only reach the log. Each error path
 * uses its own logger singleton, so a log line shows which kind of stream and which subscribe form
 * failed. Most later methods are second names that call the core ones, sometimes adding a
 * scheduler change before subscribing.
 */
package app.core;

import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Maybe;
import app.rx.MainThreadSchedulers;
import app.rx.disposables.DisposableContainer;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import belnora.StringLookup;

public abstract class RxExtensions {
    /**
     * Returns its receiver, so a subscribe call can end in addTo(container). Disposing the
     * container later ends the subscription.
     */
    public static final Disposable addTo(Disposable $self$addTo, DisposableContainer disposables) {
        Intrinsics.checkNotNullParameter($self$addTo, StringLookup.resolveString(118));
        Intrinsics.checkNotNullParameter(disposables, StringLookup.resolveString(119));
        disposables.add($self$addTo);
        return $self$addTo;
    }

    public static final Completable observeOnMain(Completable $self$observeOnMain) {
        Intrinsics.checkNotNullParameter($self$observeOnMain, StringLookup.resolveString(120));
        // observeOn affects only the operators and subscriber below it. Work above it still runs
        // wherever it was subscribed.
        Completable result = $self$observeOnMain.observeOn(MainThreadSchedulers.getMainScheduler());
        Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(121));
        return result;
    }

    /** {@link #observeOnMain(Completable)} under the name the currency rates' store calls it by. */
    public static final Completable observeCompletionOnMain(Completable $self$observeOnMain) {
        return observeOnMain($self$observeOnMain);
    }

    public static final Maybe observeOnMain(Maybe $self$observeOnMain) {
        Intrinsics.checkNotNullParameter($self$observeOnMain, StringLookup.resolveString(122));
        Maybe result = $self$observeOnMain.observeOn(MainThreadSchedulers.getMainScheduler());
        Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(123));
        return result;
    }

    public static final <T> Observable<T> observeOnMain(Observable<T> $self$observeOnMain) {
        Intrinsics.checkNotNullParameter($self$observeOnMain, StringLookup.resolveString(124));
        Observable result = $self$observeOnMain.observeOn(MainThreadSchedulers.getMainScheduler());
        Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(125));
        return result;
    }

    public static final Single observeOnMain(Single $self$observeOnMain) {
        Intrinsics.checkNotNullParameter($self$observeOnMain, StringLookup.resolveString(126));
        Single result = $self$observeOnMain.observeOn(MainThreadSchedulers.getMainScheduler());
        Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(127));
        return result;
    }

    public static final Disposable subscribeWithLog(Completable $self$subscribeWithLog, Action fun) {
        Intrinsics.checkNotNullParameter($self$subscribeWithLog, StringLookup.resolveString(128));
        Intrinsics.checkNotNullParameter(fun, StringLookup.resolveString(129));
        // Passing an onError consumer keeps errors away from RxJavaPlugins' global handler, which
        // by default treats an unhandled error as fatal.
        Disposable disposable = $self$subscribeWithLog.subscribe(fun, CompletableActionErrorLogger.instance);
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(130));
        return disposable;
    }

    public static final Disposable subscribeWithLog(Completable $self$subscribeWithLog) {
        Intrinsics.checkNotNullParameter($self$subscribeWithLog, StringLookup.resolveString(131));
        // Completion does nothing, and only an error is acted on, by logging it.
        Disposable disposable = $self$subscribeWithLog.subscribe(Functions.EMPTY_ACTION, CompletableErrorLogger.instance);
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(132));
        return disposable;
    }

    public static final Disposable subscribeWithLog(Single $self$subscribeWithLog) {
        Intrinsics.checkNotNullParameter($self$subscribeWithLog, StringLookup.resolveString(133));
        // The success value is dropped by an empty consumer.
        Disposable disposable = $self$subscribeWithLog.subscribe(Functions.emptyConsumer(), SingleErrorLogger.instance);
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(134));
        return disposable;
    }

    /**
     * Delivers on the main thread, then subscribes as subscribeWithLog does: errors are only logged.
     */
    public static final Disposable subscribeWithLogOnMain(Completable $self$subscribeWithLogOnMain) {
        // The main-thread hop comes first, then the subscribe. Upstream work still starts on the
        // subscribing thread unless the source sets its own scheduler.
        return subscribeWithLog(observeOnMain($self$subscribeWithLogOnMain));
    }

    public static final Disposable subscribeWithLogOnMain(Single $self$subscribeWithLogOnMain) {
        return subscribeWithLog(observeOnMain($self$subscribeWithLogOnMain));
    }

    public static final Completable subscribeOnIo(Completable $self$subscribeOnIo) {
        Intrinsics.checkNotNullParameter($self$subscribeOnIo, StringLookup.resolveString(135));
        // subscribeOn picks where the subscription and upstream work start. Unlike observeOn, its
        // place in the chain does not change that.
        Completable result = $self$subscribeOnIo.subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(136));
        return result;
    }

    public static final <T> Observable<T> subscribeOnIo(Observable<T> $self$subscribeOnIo) {
        Intrinsics.checkNotNullParameter($self$subscribeOnIo, StringLookup.resolveString(137));
        Observable result = $self$subscribeOnIo.subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(138));
        return result;
    }

    public static final <T> Single<T> subscribeOnIo(Single<T> $self$subscribeOnIo) {
        Intrinsics.checkNotNullParameter($self$subscribeOnIo, StringLookup.resolveString(139));
        Single result = $self$subscribeOnIo.subscribeOn(Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(result, StringLookup.resolveString(140));
        return result;
    }

    public static final Disposable subscribeWithConsumer(Flowable $self$subscribeWithConsumer, Function1 callback) {
        Intrinsics.checkNotNullParameter($self$subscribeWithConsumer, StringLookup.resolveString(141));
        Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(142));
        // Each call wraps the callback in a new FunctionConsumer. An error ends the stream, so no
        // later values are delivered.
        Disposable disposable = $self$subscribeWithConsumer.subscribe(new FunctionConsumer(callback), FlowableCallbackErrorLogger.instance);
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(143));
        return disposable;
    }

    public static final Disposable subscribeWithConsumer(Observable $self$subscribeWithConsumer, Function1 callback) {
        Intrinsics.checkNotNullParameter($self$subscribeWithConsumer, StringLookup.resolveString(144));
        Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(145));
        Disposable disposable = $self$subscribeWithConsumer.subscribe(new FunctionConsumer(callback), ObservableCallbackErrorLogger.instance);
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(146));
        return disposable;
    }

    public static final Disposable subscribeWithConsumer(Single $self$subscribeWithConsumer, Function1 callback) {
        Intrinsics.checkNotNullParameter($self$subscribeWithConsumer, StringLookup.resolveString(147));
        Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(148));
        // For a Single the callback runs at most once, with the success value.
        Disposable disposable = $self$subscribeWithConsumer.subscribe(new FunctionConsumer(callback), SingleCallbackErrorLogger.instance);
        Intrinsics.checkNotNullExpressionValue(disposable, StringLookup.resolveString(149));
        return disposable;
    }

    // The names the home page's presenter calls the same by.

    public static final <T> Single<T> subscribeOnBackground(Single<T> $self$subscribeOnBackground) {
        // Same as subscribeOnIo, for callers that use this name.
        return subscribeOnIo($self$subscribeOnBackground);
    }

    public static final Observable observeOnMainThread(Observable $self$observeOnMainThread) {
        return observeOnMain($self$observeOnMainThread);
    }

    public static final Observable subscribeOnIoScheduler(Observable $self$subscribeOnIoScheduler) {
        return subscribeOnIo($self$subscribeOnIoScheduler);
    }

    public static final Disposable subscribeWithNext(Observable $self$subscribeWithNext, Function1 callback) {
        // Values go to the callback, and errors go to ObservableCallbackErrorLogger.
        return subscribeWithConsumer($self$subscribeWithNext, callback);
    }

    // The names the bank's own content service calls them by.

    /** Work on the IO pool, results on the main thread. */
    public static final <T> Single<T> applySchedulers(Single<T> $self$applySchedulers) {
        // subscribeOn, then observeOn: work starts on IO, and the value or error arrives on the
        // main scheduler.
        return observeOnMain(subscribeOnIo($self$applySchedulers));
    }

    public static final <T> Maybe<T> applySchedulers(Maybe<T> $self$applySchedulers) {
        // Forwards to applyMaybeSchedulers, which builds the same IO-then-main chain for a Maybe.
        return applyMaybeSchedulers($self$applySchedulers);
    }

    public static final <T> Maybe<T> applyMaybeSchedulers(Maybe<T> $self$applyMaybeSchedulers) {
        return observeOnMain(subscribeMaybeOnIo($self$applyMaybeSchedulers));
    }

    public static final <T> Maybe<T> subscribeMaybeOnIo(Maybe<T> $self$subscribeMaybeOnIo) {
        // Moves the Maybe's subscription to the IO scheduler, as subscribeOnIo does for the other
        // types.
        return $self$subscribeMaybeOnIo.subscribeOn(Schedulers.io());
    }

    public static final Completable observeCompletableOnMain(Completable $self$observeCompletableOnMain) {
        return observeOnMain($self$observeCompletableOnMain);
    }

    public static final Completable subscribeCompletableOnIo(Completable $self$subscribeCompletableOnIo) {
        return subscribeOnIo($self$subscribeCompletableOnIo);
    }

    /** Each value goes to the callback; an error ends the stream and is only logged. */
    public static final <T> Disposable subscribeOnNext(Flowable<T> $self$subscribeOnNext, Function1<? super T, kotlin.Unit> callback) {
        return subscribeWithConsumer($self$subscribeOnNext, callback);
    }

    public static final <T> Disposable subscribeWithOnConsumer(Observable<T> $self$subscribeWithOnConsumer, Function1<? super T, kotlin.Unit> callback) {
        // Same as subscribeWithConsumer for an Observable: values go to the callback, and an error
        // is logged and ends the stream.
        return subscribeWithConsumer($self$subscribeWithOnConsumer, callback);
    }

    /** The value is dropped; only an error leaves a trace, in the log. */
    public static final Disposable subscribeIgnoringResult(Single $self$subscribeIgnoringResult) {
        return subscribeWithLog($self$subscribeIgnoringResult);
    }

    /** The names BaseActivity's logout uses: {@link #subscribeOnIo} and {@link #subscribeWithLog}. */
    public static final Completable ioScheduled(Completable completable) {
        // Only sets the IO scheduler and does not subscribe. Nothing runs until someone
        // subscribes.
        return subscribeOnIo(completable);
    }

    public static final Disposable fireAndForget(Completable completable) {
        // Subscribes at once on IO with no main-thread hop. Completion is ignored and only errors
        // are logged, and the returned Disposable is the only way to cancel.
        return subscribeWithLog(subscribeOnIo(completable));
    }
}
