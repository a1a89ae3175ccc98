/*
 * Abstract base for a reactive computation that signals only completion or an error, built on
 * RxJava 3 internal operator classes. The factories and operators null-check their arguments, wrap
 * the source in an operator object and pass it through RxPlugins.onAssembly before returning it.
 * Building a chain therefore runs nothing. Work starts only when subscribe routes an observer
 * through RxPlugins.onSubscribe and hands the result to the subclass's subscribeActual. The
 * subscribe helpers create or take an observer, subscribe it, and return it or a Disposable for
 * it.
 */
package app.rx2;

import completableops.ActionCompletable;
import completableops.EmptyCompletable;
import completableops.ErrorCompletable;
import completableops.LifecycleCompletable;
import completableops.PredicateCompletable;
import completableops.SourceCompletable;

import io.reactivex.rxjava3.exceptions.Exceptions;

import functional.Consumer2;
import functional.Mapper;
import functional.Predicate;
import functional.ThrowingRunnable;

import helpers.Defaults;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import io.reactivex.rxjava3.internal.operators.completable.CompletableDoFinally;
import io.reactivex.rxjava3.internal.operators.completable.CompletableMergeIterable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext;
import io.reactivex.rxjava3.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.rxjava3.internal.operators.completable.CompletableTimer;
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import observers.CapturingObserver;

import plugins.RxPlugins;

import io.reactivex.rxjava3.schedulers.Schedulers;

import streams.StreamSource;

import belnora.StringLookup;

public abstract class Completable implements CompletableSource {

    /**
     * Completes after the given delay, timed on the scheduler. The duration itself is not
     * range-checked here.
     */
    public static Completable timer(long duration, TimeUnit unit, Scheduler scheduler) {
        Objects.requireNonNull(unit, StringLookup.resolveString(10261));
        Objects.requireNonNull(scheduler, StringLookup.resolveString(10262));
        return RxPlugins.onAssembly(new CompletableTimer(duration, unit, scheduler));
    }

    // Wraps a failure so it can be rethrown as an unchecked NullPointerException
    private static NullPointerException nullPointerWrapping(Throwable ex) {
        NullPointerException npe = new NullPointerException(StringLookup.resolveString(10263));
        npe.initCause(ex);
        return npe;
    }

    /**
     * Returns the shared EmptyCompletable instance, after onAssembly, rather than a new object.
     */
    public static Completable complete() {
        return RxPlugins.onAssembly(EmptyCompletable.INSTANCE);
    }

    /**
     * CompletableCreate calls the source with a fresh emitter for each subscription.
     */
    public static Completable create(CompletableOnSubscribe source) {
        Objects.requireNonNull(source, StringLookup.resolveString(10264));
        return RxPlugins.onAssembly(new CompletableCreate(source));
    }

    /**
     * Central builder behind doOnComplete and doOnSubscribe. All six callbacks are required, so
     * callers fill unused slots with Defaults no-ops. The callbacks reach LifecycleCompletable in
     * the same order as these parameters.
     */
    private Completable doOnLifecycle(
            Consumer2 onSubscribe,
            Consumer2 onDispose,
            ThrowingRunnable onComplete,
            ThrowingRunnable onError,
            ThrowingRunnable onTerminate,
            ThrowingRunnable onCancel
    ) {
        Objects.requireNonNull(onSubscribe, StringLookup.resolveString(10265));
        Objects.requireNonNull(onDispose, StringLookup.resolveString(10266));
        Objects.requireNonNull(onComplete, StringLookup.resolveString(10267));
        Objects.requireNonNull(onError, StringLookup.resolveString(10268));
        Objects.requireNonNull(onTerminate, StringLookup.resolveString(10269));
        Objects.requireNonNull(onCancel, StringLookup.resolveString(10270));

        return RxPlugins.onAssembly(new LifecycleCompletable(this,
                onSubscribe,
                onDispose,
                onComplete,
                onError,
                onTerminate,
                onCancel));
    }

    /**
     * The Throwable is required up front, so a null fails here rather than at subscription time.
     */
    public static Completable error(Throwable e) {
        Objects.requireNonNull(e, StringLookup.resolveString(10271));

        return RxPlugins.onAssembly(new ErrorCompletable(e));
    }

    public static Completable fromAction(ThrowingRunnable action) {
        Objects.requireNonNull(action, StringLookup.resolveString(10272));
        return RxPlugins.onAssembly(new ActionCompletable(action));
    }

    public static Completable fromPublisher(StreamSource publisher) {
        Objects.requireNonNull(publisher, StringLookup.resolveString(10273));
        return RxPlugins.onAssembly(new SourceCompletable(publisher));
    }

    /**
     * Only the Iterable itself is null-checked here. Its elements are not examined until
     * CompletableMergeIterable iterates them.
     */
    public static Completable merge(
            Iterable sources
    ) {
        Objects.requireNonNull(sources, StringLookup.resolveString(10274));
        return RxPlugins.onAssembly(new CompletableMergeIterable(sources));
    }

    @Override
    public final void subscribe(CompletableCallbacks observer) {
        // A null observer fails here, before any plugin hook runs.
        Objects.requireNonNull(observer, StringLookup.resolveString(10275));
        try {
            // The plugin hook may return a different observer. The returned one is what
            // subscribeActual receives, and it must not be null.
            CompletableCallbacks c = RxPlugins.onSubscribe(this, observer);
            Objects.requireNonNull(c, StringLookup.resolveString(10276));

            subscribeActual(c);
        } catch (NullPointerException ex) {
            throw ex;
        } catch (Throwable ex) {
            // Other failures are reported, then rethrown wrapped
            Exceptions.throwIfFatal(ex);
            // This is reached only for non-fatal throwables, because Exceptions.throwIfFatal
            // rethrows fatal JVM errors such as VirtualMachineError as they are.
            RxPlugins.onError(ex);
            NullPointerException npe = nullPointerWrapping(ex);
            throw npe;
        }
    }

    /**
     * Subclasses do the actual work here. Callers go through subscribe so that the plugin hook and
     * the error wrapping apply.
     */
    protected abstract void subscribeActual(CompletableCallbacks observer);

    /**
     * Returns the very observer passed in, so the caller keeps a typed reference after
     * subscribing.
     */
    public final CompletableCallbacks subscribeAndReturn(CompletableCallbacks observer) {
        subscribe(observer);
        return observer;
    }

    /**
     * The other source is subscribed only after this one completes. If this one fails, the error
     * is passed on instead.
     */
    public final Completable andThen(CompletableSource other) {
        Objects.requireNonNull(other, StringLookup.resolveString(10277));
        return RxPlugins.onAssembly(new CompletableAndThenCompletable(this, other));
    }

    /**
     * Subscription to the given Single waits until this Completable completes, and the Single's
     * result becomes the result.
     */
    public final Single delaySingle(SingleSource single) {
        Objects.requireNonNull(single, StringLookup.resolveString(10278));
        return RxPlugins.onAssembly(new SingleDelayWithCompletable(single, this));
    }

    /**
     * Unlike subscribeWithHandlers, this returns no Disposable, so the caller cannot cancel the
     * subscription through it.
     */
    public final void subscribeCallbacks(ThrowingRunnable onComplete,final Consumer2 onError) {
        Objects.requireNonNull(onComplete, StringLookup.resolveString(10279));
        Objects.requireNonNull(onError, StringLookup.resolveString(10280));

        CapturingObserver observer = new CapturingObserver();
        subscribe(observer);
        observer.consume(Defaults.emptyConsumer(), onError, onComplete);
    }

    /**
     * The timer runs on RxJava's computation scheduler.
     */
    public final Completable delay(long duration, TimeUnit unit) {
        return delayOn(duration, unit, Schedulers.computation());
    }

    // Subscribes to this Completable once a timer on the given scheduler has completed
    public final Completable delayOn(long duration, TimeUnit unit, Scheduler scheduler) {
        // This source is subscribed only after the timer fires. For example, delayOn(2, SECONDS,
        // s) subscribes after 2 seconds on s, so an error from this source also arrives at least 2
        // seconds later.
        return Completable.timer(duration, unit, scheduler).andThen(this);
    }

    /**
     * CompletableDoFinally runs the action once after completion, error or disposal.
     */
    public final Completable doFinally(ThrowingRunnable onFinally) {
        Objects.requireNonNull(onFinally, StringLookup.resolveString(10281));
        return RxPlugins.onAssembly(new CompletableDoFinally(this, onFinally));
    }

    /**
     * Only the completion slot gets the caller's action; the five other slots get no-op defaults.
     */
    public final Completable doOnComplete(ThrowingRunnable onComplete) {
        Consumer2 onSubscribe = Defaults.emptyConsumer();
        Consumer2 onDispose = Defaults.emptyConsumer();
        ThrowingRunnable onTerminate = Defaults.EMPTY_ACTION;
        ThrowingRunnable onError = Defaults.EMPTY_ACTION;
        ThrowingRunnable onCancel = Defaults.EMPTY_ACTION;
        return doOnLifecycle(onSubscribe, onDispose, onComplete, onError, onTerminate, onCancel);    }

    /**
     * Same pattern as doOnComplete, but with the caller's consumer in the onSubscribe slot.
     */
    public final Completable doOnSubscribe(Consumer2 onSubscribe) {
        ThrowingRunnable onTerminate = Defaults.EMPTY_ACTION;
        Consumer2 onDispose = Defaults.emptyConsumer();
        ThrowingRunnable onComplete = Defaults.EMPTY_ACTION;
        ThrowingRunnable onError = Defaults.EMPTY_ACTION;
        ThrowingRunnable onCancel = Defaults.EMPTY_ACTION;
        return doOnLifecycle(onSubscribe, onDispose, onComplete, onError, onTerminate, onCancel);    }

    /**
     * Moves delivery of the terminal signal onto the scheduler. Where the upstream is subscribed
     * does not change.
     */
    public final Completable observeOn(
            Scheduler scheduler
    ) {
        Objects.requireNonNull(scheduler, StringLookup.resolveString(10282));

        return RxPlugins.onAssembly(new CompletableObserveOn(this, scheduler));
    }

    public final Completable retryForever() {
        return retry(Defaults.alwaysTrue());
    }

    public final Completable retry(Predicate predicate) {
        Objects.requireNonNull(predicate, StringLookup.resolveString(10283));
        return RxPlugins.onAssembly(new PredicateCompletable(this, predicate));
    }

    /**
     * The fallback is given the upstream error and supplies the source to continue with.
     */
    public final Completable onErrorResumeNext(Mapper fallback) {
        Objects.requireNonNull(fallback, StringLookup.resolveString(10284));
        return RxPlugins.onAssembly(new CompletableResumeNext(this, fallback));
    }

    /**
     * The observer ignores completion. It is returned as a Disposable so the caller can cancel.
     */
    public final Disposable subscribeIgnore() {
        EmptyCompletableObserver es = new EmptyCompletableObserver();
        subscribe(es);
        return es;
    }

    /**
     * Errors go to Defaults.DEFAULT_ERROR_CONSUMER.
     */
    public final Disposable subscribeComplete(ThrowingRunnable onComplete) {
        return subscribeWithHandlers(onComplete, Defaults.DEFAULT_ERROR_CONSUMER);
    }

    public final Disposable subscribeWithHandlers(ThrowingRunnable onComplete, Consumer2 onError
    ) {
        // Both callbacks are checked before subscribing, so a null one leaves this source
        // unsubscribed.
        Objects.requireNonNull(onError, StringLookup.resolveString(10285));
        Objects.requireNonNull(onComplete, StringLookup.resolveString(10286));

        // CallbackCompletableObserver takes the error consumer first, the reverse of this method's
        // parameter order.
        CallbackCompletableObserver ls = new CallbackCompletableObserver(onError, onComplete);

        subscribe(ls);

        return ls;
    }

    /**
     * The upstream is subscribed on the given scheduler.
     */
    public final Completable subscribeOn(Scheduler scheduler) {
        Objects.requireNonNull(scheduler, StringLookup.resolveString(10287));
        return RxPlugins.onAssembly(new CompletableSubscribeOn(this, scheduler));
    }

}
