/*
 * Collects Disposables so they can be disposed as a group, guarded by a volatile disposed flag
 * that is checked once without the lock and again under it. After dispose the container stays
 * closed: add disposes the incoming item at once and returns false, and remove returns false.
 * clear and dispose both detach the list under the lock and dispose its items outside it. A
 * failing item does not stop the rest, and its error is rethrown at the end. b and d are aliases
 * for add and clear.
 */
package app.rx.disposables;

import rxcontainers.DisposableCollection;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import belnora.StringLookup;

public final class DisposableContainer implements Disposable, DisposableCollection {

    /**
     * Created on the first add and reset to null by clear and dispose; guarded by this object's
     * monitor.
     */
    List disposables;


    /**
     * Volatile so that the unlocked checks see a dispose made on another thread.
     */
    volatile boolean disposed;

    public DisposableContainer() {
    }

    @Override
    public boolean removeAndDispose(Disposable d) {
        // Only an item this container still held is disposed, so passing an unknown item leaves it
        // untouched.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable d) {
        Objects.requireNonNull(d, StringLookup.string(3666));
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List d2 = disposables;
                    if (d2 == null) {
                        d2 = new LinkedList();
                        disposables = d2;
                    }
                    d2.add(d);
                    return true;
                }
            }
        }
        // Reached only once the container is disposed: the item is disposed immediately rather
        // than kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        Objects.requireNonNull(d, StringLookup.string(3667));
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List d2 = disposables;
            // List.remove takes out only the first equal entry, so a Disposable added twice leaves
            // one entry behind.
            if (d2 == null || !d2.remove(d)) {
                return false;
            }
            return true;
        }
    }

    void disposeAll(List list) {
        if (list == null) {
            return;
        }

        List errors = null;
        for (Object o : list) {

            try {
                ((Disposable) o).dispose();
            } catch (Throwable ex) {
                // Each error is reported to RxJavaPlugins.onError and also collected. A single
                // error is rethrown through wrapOrThrow, and several are rethrown together as a
                // CompositeException.
                RxJavaPlugins.onError(ex);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow((Throwable)errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Disposes the items held so far but, unlike dispose, leaves the container open for new ones.
     */
    public void clear() {
        if (disposed) {
            return;
        }
        List d2;
        synchronized (this) {
            if (disposed) {
                return;
            }
            d2 = disposables;
            // Swapping the list out under the lock means the item dispose calls run without
            // holding the monitor.
            disposables = null;
        }

        disposeAll(d2);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        List d2;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            d2 = disposables;
            disposables = null;
        }

        disposeAll(d2);
    }

    /** The name the view models add their subscriptions by: {@link #add}. */
    public boolean b(Disposable d) {
        return add(d);
    }

    /** The name the view models drop their running subscriptions by: {@link #clear}. */
    public void d() {
        clear();
    }
}
