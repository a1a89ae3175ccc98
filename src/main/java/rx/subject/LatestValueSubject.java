/*
 * Keeps the latest value and gives it to each new subscriber first, then passes on later values.
 * Subscribers live in a copy-on-write array that is swapped with compare-and-set. A shared empty
 * array and a distinct terminated array mark the two special states by identity. Every change of
 * the stored value increments version under the write lock. Each subscriber's start reads value
 * and version together under the read lock, so emit can drop the one push that start already
 * delivered. The first onError or onComplete wins through terminalError, stores the terminal
 * notification and releases the subscribers.
 */
package rx.subject;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import belnora.StringLookup;

public final class LatestValueSubject extends Subject {
    /**
     * Both sentinels have length 0 but are different arrays; the code tells them apart by identity
     * only.
     */
    static final LatestValueSubject.InnerSubscriber[] emptySubscribers = new LatestValueSubject.InnerSubscriber[0];
    static final LatestValueSubject.InnerSubscriber[] terminatedSubscribers = new LatestValueSubject.InnerSubscriber[0];
    final AtomicReference<LatestValueSubject.InnerSubscriber[]> subscribers = new AtomicReference<>(emptySubscribers);
    /**
     * Null while active; afterwards it holds the first error, or ExceptionHelper.TERMINATED after
     * completion.
     */
    final AtomicReference<Object> terminalError;
    final Lock readLock;
    final Lock writeLock;
    final ReadWriteLock lock;
    final AtomicReference<Object> value;
    /**
     * Incremented for every stored value, terminal ones included; written only under writeLock.
     */
    long version;

    LatestValueSubject(Object singleValue) {
        this.lock = new ReentrantReadWriteLock();
        this.readLock = this.lock.readLock();
        this.writeLock = this.lock.writeLock();
        this.value = new AtomicReference<>(singleValue);
        this.terminalError = new AtomicReference<>();
    }

    public static LatestValueSubject create() {
        return new LatestValueSubject(null);
    }

    public static LatestValueSubject createWith(Object singleValue) {
        Objects.requireNonNull(singleValue, StringLookup.resolveString(23778));
        return new LatestValueSubject(singleValue);
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        // An upstream that arrives after termination is disposed at once, because nothing more
        // will be forwarded.
        if (this.terminalError.get() != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void subscribeActual(Observer observer) {
        LatestValueSubject.InnerSubscriber ps = new LatestValueSubject.InnerSubscriber(observer, this);
        // onSubscribe comes first so the observer can dispose before any value reaches it.
        observer.onSubscribe(ps);

        if (this.addSubscriber(ps)) {
            // if cancellation happened while a successful add, the remove was a no-op
            if (ps.cancelled) {
                this.removeSubscriber(ps);
                return;
            }
            ps.start();

        } else {
            Object error = this.terminalError.get();
            // A late subscriber gets the stored terminal event: completion if the marker is
            // TERMINATED, otherwise the error.
            if (error == ExceptionHelper.TERMINATED) {
                observer.onComplete();
            } else {
                observer.onError((Throwable) error);
            }
        }
    }

    public Object getValue() {
        Object o = this.value.get();
        // Returns null before any value and after termination; only a plain onNext value is
        // unwrapped.
        if (NotificationLite.isComplete(o) || NotificationLite.isError(o)) {
            return null;
        }
        return NotificationLite.getValue(o);
    }

    @Override
    public void onNext(Object t) {
        ExceptionHelper.nullCheck(t, StringLookup.resolveString(23780));
        // Values that arrive after a terminal event are dropped without notice.
        if (this.terminalError.get() != null) {
            return;
        }

        Object o = NotificationLite.next(t);
        this.setValue(o);

        for (LatestValueSubject.InnerSubscriber inner : this.subscribers.get()) {
            // Each subscriber is handed the version read at this point; a subscriber whose start
            // already saw that version skips the push.
            inner.emit(o, this.version);
        }
    }

    @Override
    public void onError(Throwable t) {
        ExceptionHelper.nullCheck(t, StringLookup.resolveString(23779));
        // Only the first terminal event wins; a later error never reaches subscribers and goes to
        // k9.a_2.s instead.
        if (!this.terminalError.compareAndSet(null, t)) {
            k9.a_2.s(t);
            return;
        }
        Object o = NotificationLite.error(t);
        for (LatestValueSubject.InnerSubscriber inner : this.terminate(o)) {
            inner.emit(o, this.version);
        }
    }

    @Override
    public void onComplete() {
        // A completion after any terminal event is ignored without a report.
        if (this.terminalError.compareAndSet(null, ExceptionHelper.TERMINATED)) {
            Object o = NotificationLite.complete();
            for (LatestValueSubject.InnerSubscriber inner : this.terminate(o)) {
                inner.emit(o, this.version);
            }
        }
    }

    LatestValueSubject.InnerSubscriber[] terminate(Object terminalValue) {
        this.setValue(terminalValue);
        // Swapping in the terminated array returns the subscribers to notify and also makes later
        // addSubscriber calls fail.
        return this.subscribers.getAndSet(terminatedSubscribers);
    }

    boolean addSubscriber(LatestValueSubject.InnerSubscriber ps) {
        LatestValueSubject.InnerSubscriber[] a;
        LatestValueSubject.InnerSubscriber[] b;
        // Builds an array one longer and retries if another thread changed the array in the
        // meantime. Example: adding B to [A] yields [A, B].
        do {
            a = this.subscribers.get();
            if (a == terminatedSubscribers) {
                return false;
            }
            int n = a.length;

            b = new LatestValueSubject.InnerSubscriber[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;

        } while (!this.subscribers.compareAndSet(a, b));
        return true;
    }

    void removeSubscriber(LatestValueSubject.InnerSubscriber ps) {
        LatestValueSubject.InnerSubscriber[] a;
        LatestValueSubject.InnerSubscriber[] b;
        do {
            a = this.subscribers.get();
            int n = a.length;
            // An empty array has nothing to remove. The terminated array also has length 0, so
            // removal after termination ends here.
            if (n == 0) {
                return;
            }
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }
            if (j < 0) {
                return;
            }
            // Removing the only subscriber reuses the shared empty array. Example: removing B (j =
            // 1) from [A, B, C] copies A, then C into index 1, giving [A, C].
            if (n == 1) {
                b = emptySubscribers;
            } else {
                b = new LatestValueSubject.InnerSubscriber[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
        } while (!this.subscribers.compareAndSet(a, b));
    }

    void setValue(Object nv) {
        this.writeLock.lock();
        // Counter and value change together under the lock, so start never reads a value paired
        // with the wrong version.
        ++this.version;
        this.value.lazySet(nv);
        this.writeLock.unlock();
    }

    static final class InnerSubscriber implements io.reactivex.rxjava3.disposables.Disposable, h9.a_2.a_3 {
        final Observer downstream;
        final LatestValueSubject parent;
        volatile boolean cancelled;
        /**
         * True once start has taken its snapshot; set under the instance lock.
         */
        boolean emitting;
        /**
         * Set after the first direct emit; later emits then skip the lock.
         */
        boolean fastPath;
        long startIndex;
        /**
         * True while start is still delivering its snapshot; emits in that window go into queue.
         */
        boolean hasValue;
        h9.a_2 queue;

        InnerSubscriber(Observer downstream, LatestValueSubject parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        void start() {
            if (!this.cancelled) {
                Object o;

                synchronized (this) {
                    // A second start call, or one after dispose, does nothing.
                    if (this.cancelled || this.emitting) {
                        return;
                    }
                    LatestValueSubject p = this.parent;

                    Lock lock = p.readLock;
                    lock.lock();
                    this.startIndex = p.version;
                    o = p.value.get();
                    lock.unlock();

                    // With no value yet, hasValue stays false and later emits go straight to the
                    // observer.
                    this.hasValue = o != null;
                    this.emitting = true;
                }

                if (o != null) {
                    // test is true when the snapshot was terminal or the subscriber was cancelled,
                    // so nothing further is drained.
                    if (this.test(o)) {
                        return;
                    }

                    this.drainQueue();
                }
            }
        }

        void drainQueue() {
            for (; ; ) {
                if (this.cancelled) {
                    return;
                }

                h9.a_2 q;

                synchronized (this) {
                    q = this.queue;
                    if (q == null) {
                        // Clearing hasValue under the lock means the next emit delivers directly
                        // instead of queuing.
                        this.hasValue = false;
                        return;
                    }
                    // Taking the queue and setting the field to null lets emits that arrive
                    // meanwhile start a new queue, which the next loop picks up.
                    this.queue = null;
                }

                q.c(this);
            }
        }

        void emit(Object value, long version) {
            if (this.cancelled) {
                return;
            }
            if (!this.fastPath) {
                synchronized (this) {
                    if (this.cancelled) {
                        return;
                    }
                    // The snapshot in start already held this version, so delivering it again
                    // would duplicate it.
                    if (this.startIndex == version) {
                        return;
                    }
                    if (this.hasValue) {
                        h9.a_2 q = this.queue;
                        if (q == null) {
                            q = new h9.a_2(4);
                            this.queue = q;
                        }
                        q.b(value);
                        return;
                    }
                    this.emitting = true;
                }
                this.fastPath = true;
            }
            this.test(value);
        }

        @Override
        public boolean test(Object value) {
            // NotificationLite.accept returns true for a terminal notification, so a true result
            // means stop.
            return this.cancelled || NotificationLite.accept(value, this.downstream);
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }

        @Override
        public void dispose() {
            if (!this.cancelled) {
                // Set before removal so that a racing emit or start sees the cancellation.
                this.cancelled = true;

                this.parent.removeSubscriber(this);
            }
        }
    }
}
