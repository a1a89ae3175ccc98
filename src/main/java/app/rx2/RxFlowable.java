/*
 * Abstract base for a backpressured stream of items, built on RxJava 3 internal flowable
 * operators. Operators null- or range-check their arguments, wrap this source in an operator
 * object and pass it through RxPlugins.onAssembly. Every subscription ends in
 * subscribeWithSubscriber, which applies the RxPlugins.onSubscribe hook and then calls the
 * subclass's subscribeActual. Plain subscribers are first wrapped in StrictSubscriber, while
 * FlowableSubscriber instances go in directly.
 */
package app.rx2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFlatMapMaybe;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromIterable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureBuffer;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableOnBackpressureLatest;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableRetryPredicate;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.internal.subscribers.StrictSubscriber;

import java.util.Objects;

import functional.Consumer2;
import functional.Mapper;
import functional.Predicate;
import functional.ThrowingRunnable;

import io.reactivex.rxjava3.exceptions.Exceptions;

import helpers.Checks;
import helpers.Defaults;

import plugins.RxPlugins;

import streams.StreamSource;
import streams.StreamSubscriber;

import belnora.StringLookup;

public abstract class RxFlowable<T> implements StreamSource {
    /** Default buffer size, read from a system property and never below 1. */
    static final int bufferSize;
    static {
        // Integer.getInteger falls back to 128 when the property is missing or not a number, and
        // Math.max raises anything below 1. A value of 0 or -5 gives 1, while 256 gives 256.
        bufferSize = Math.max(1, Integer.getInteger(StringLookup.resolveString(10382), 128));
    }
    public static int getBufferSize() {
        return bufferSize;
    }

    /**
     * The Iterable is null-checked here, but its elements are read only once the stream is
     * subscribed.
     */
    public static RxFlowable fromIterable(Iterable source) {
        Objects.requireNonNull(source, StringLookup.resolveString(10383));
        return RxPlugins.onAssembly(new FlowableFromIterable(source));
    }

    @Override
    public final void subscribe(StreamSubscriber s) {
        // A null subscriber fails the instanceof test, so it reaches the null check in the else
        // branch.
        if (s instanceof FlowableSubscriber) {
            subscribeWithSubscriber((FlowableSubscriber) s);
        } else {
            Objects.requireNonNull(s, StringLookup.resolveString(10384));
            subscribeWithSubscriber(new StrictSubscriber(s));
        }
    }

    /**
     * maxConcurrency must pass Checks.requirePositive, and delayErrors is handed through
     * unchanged.
     */
    public final RxFlowable flatMapMaybe(Mapper mapper, boolean delayErrors, int maxConcurrency) {
        Objects.requireNonNull(mapper, StringLookup.resolveString(10385));
        Checks.requirePositive(maxConcurrency, StringLookup.resolveString(10386));
        return RxPlugins.onAssembly(new FlowableFlatMapMaybe(this, mapper, delayErrors, maxConcurrency));
    }

    public final RxFlowable onBackpressureBuffer() {
        // The defaults are the configured buffer size as capacity, no delayed errors, and an
        // unbounded buffer.
        return onBackpressureBufferWith(getBufferSize(), false, true);
    }

    public final RxFlowable onBackpressureBufferWith(int capacity, boolean delayError, boolean unbounded
    ) {
        Checks.requirePositive(capacity, StringLookup.resolveString(10387));
        // FlowableOnBackpressureBuffer takes unbounded before delayError, the reverse of this
        // method's parameters, so swapping them here silently changes behaviour. The no-op action
        // and consumer fill its overflow and dropped-item callbacks.
        return RxPlugins.onAssembly(new FlowableOnBackpressureBuffer(this, capacity, unbounded,
                delayError, Defaults.EMPTY_ACTION, Defaults.emptyConsumer()));
    }

    public final RxFlowable onBackpressureDrop() {
        return RxPlugins.onAssembly(new FlowableOnBackpressureDrop(this));
    }
    public final RxFlowable onBackpressureLatest() {
        // null is passed as the dropped-item callback.
        return RxPlugins.onAssembly(new FlowableOnBackpressureLatest(this, null));
    }

    public final RxFlowable retryCount(long count) {
        return retryWhile(count, Defaults.alwaysTrue());
    }

    public final RxFlowable retryWhile(long count, Predicate predicate) {
        // Zero is accepted and only a negative count is rejected. A count of -1 throws, with -1
        // appended to the message.
        if (count < 0) {
            throw new IllegalArgumentException(StringLookup.resolveString(10389) + count);
        }
        Objects.requireNonNull(predicate, StringLookup.resolveString(10388));

        return RxPlugins.onAssembly(new FlowableRetryPredicate<>(this, count, predicate));
    }


    /**
     * Completion is given Defaults.EMPTY_ACTION as its callback.
     */
    public final Disposable subscribe(Consumer2 onNext,
                                            Consumer2 onError) {
        return subscribeWith(onNext, onError, Defaults.EMPTY_ACTION);
    }

    public final Disposable subscribeWith(
            Consumer2 onNext,
            Consumer2 onError,
            ThrowingRunnable onComplete
    ) {
        Objects.requireNonNull(onNext, StringLookup.resolveString(10390));
        Objects.requireNonNull(onError, StringLookup.resolveString(10391));
        Objects.requireNonNull(onComplete, StringLookup.resolveString(10392));

        // RequestMax makes the subscriber request Long.MAX_VALUE on subscription, so this path
        // applies no backpressure of its own.
        LambdaSubscriber ls = new LambdaSubscriber<>(onNext, onError, onComplete, FlowableInternalHelper.RequestMax.INSTANCE);

        subscribeWithSubscriber(ls);

        return ls;
    }


    public final void subscribeWithSubscriber(FlowableSubscriber subscriber) {
        Objects.requireNonNull(subscriber, StringLookup.resolveString(10393));
        try {
            // The hook's result, not the original subscriber, is what subscribeActual receives,
            // and it must not be null.
            StreamSubscriber flowable = RxPlugins.onSubscribe(this, subscriber);
            Objects.requireNonNull(flowable, StringLookup.resolveString(10394));
            subscribeActual(flowable);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Other failures are reported, then rethrown wrapped in a NullPointerException
            Exceptions.throwIfFatal(e);
            RxPlugins.onError(e);
            NullPointerException npe = new NullPointerException(StringLookup.resolveString(10395));
            npe.initCause(e);
            throw npe;
        }
    }

    /**
     * Subclasses start the actual emission here. Outside code goes through subscribe so that the
     * hook and the error handling run.
     */
    protected abstract void subscribeActual(StreamSubscriber subscriber);

}
