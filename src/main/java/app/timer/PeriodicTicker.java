/*
 * Drives a listener from an RxJava interval. Each emission first passes a counter check, then
 * calls the listener's onTick and, when the listener reports itself finished, its onFinished. The
 * chain is built once in the constructor and starts only when resume subscribes to it; stop clears
 * the container those subscriptions were added to.
 */
package app.timer;

import app.rx.disposables.DisposableContainer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;
import app.logging.AppLog;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import app.schedulers.AppSchedulers;

import belnora.StringLookup;

import java.util.concurrent.TimeUnit;

/**
 * Emits periodic ticks on a scheduler, up to a maximum number of ticks,
 * and notifies the listener on every tick.
 */
public final class PeriodicTicker {

    private static final String TAG = PeriodicTicker.class.getSimpleName();

    private int tickCount;
    private final TickListener callback;
    private long maxTicks;
    private final DisposableContainer disposables;

    private Observable subscription;

    public PeriodicTicker(
            TickListener callback,
            long initialDelay,
            TimeUnit unit,
            long period,
            Scheduler scheduler
    ) {
        this.callback = callback;
        this.maxTicks = period;
        this.disposables = new DisposableContainer();
        // The initial delay also serves as the interval period, while the period argument was
        // stored above as the tick limit.
        this.subscription = Observable.interval(initialDelay, initialDelay, unit, scheduler)
                .filter((Predicate) value -> shouldContinue())
                .map((Function) value -> tick((Long) value))
                .doOnComplete(() -> onComplete());
    }

    public PeriodicTicker(
            TickListener callback,
            long initialDelay,
            TimeUnit unit,
            long period
    ) {
        this(callback, initialDelay, unit, period, AppSchedulers.defaultScheduler());
    }

    private static void onComplete() {
        AppLog.logDebug(TAG, StringLookup.resolveString(8520));
    }

    public boolean isActive() {
        return !disposables.isDisposed();
    }

    /**
     * Once the count reaches maxTicks, later emissions are filtered out; with maxTicks 3, counts
     * 0, 1 and 2 pass and the fourth emission is dropped.
     */
    private boolean shouldContinue() {
        // compares the count before it is incremented
        return tickCount++ < maxTicks;
    }

    private Long tick(Long tick) {
        // The logged count has already been incremented by the filter, so the first tick logs 1.
        AppLog.logDebug(TAG, StringLookup.resolveString(776) + tickCount);
        callback.onTick();
        if (callback.isFinished()) {
            AppLog.logDebug(TAG, StringLookup.resolveString(777));
            callback.onFinished();
        }
        return tick;
    }

    public final PeriodicTicker resume() {
        AppLog.logDebug(TAG, StringLookup.resolveString(8521));
        // Each call adds another subscription to the same chain, and all of them share one tick
        // counter.
        disposables.add(subscription.subscribe());
        return this;
    }

    public final void stop() {
        AppLog.logDebug(TAG, StringLookup.resolveString(8522));
        disposables.clear();
    }

}
