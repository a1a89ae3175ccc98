/*
 * A MutableLiveData that delivers each value it is given at most once. setValue raises a pending
 * flag, and each observer is wrapped so that it runs only if it can clear that flag first. An
 * observer that registers later, or registers again after a lifecycle change, does not receive a
 * value that was already taken.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.logging.AppLog;
import belnora.StringLookup;

public final class ConsumableLiveData extends androidx.lifecycle.MutableLiveData {
    public static final Companion Companion = new Companion(null);
    private static final String tag = ConsumableLiveData.class.getSimpleName();
    /**
     * True between a setValue and the first observer delivery that clears it. It is atomic, so
     * only one delivery can win each value.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    // Passes a value on only once per new value, to the first observer that sees it.
    private static final Unit dispatchIfPending(ConsumableLiveData consumableLiveData, Observer observer, Object obj) {
        if (consumableLiveData.pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, StringLookup.resolveString(1475));
        Intrinsics.checkNotNullParameter(observer, StringLookup.resolveString(1476));
        // More than one observer can still be added, but only one of them gets each value. This
        // warning is the only guard.
        if (hasActiveObservers()) {
            AppLog.logWarn(tag, StringLookup.resolveString(1477));
        }
        ConsumableLiveData liveData = this;
        super.observe(lifecycleOwner, new ObserverWrapper(obj -> dispatchIfPending(liveData, observer, obj)));
    }

    @Override
    public void setValue(Object obj) {
        this.pending.set(true);
        super.setValue(obj);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
