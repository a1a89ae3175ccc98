package app.ui.clicks;

import expenditure.adapters.ResultCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import belnora.StringLookup;

/**
 * Forwards a click to the callback only if at least intervalMillis have passed since the last
 * forwarded click. Each listener instance keeps its own time.
 */
final class DebouncedClickListener implements View.OnClickListener {

    private final int intervalMillis;
    private final ResultCallback callback;
    /**
     * Starts at 0, so under a normal wall clock the first click is always forwarded.
     */
    private long lastClickTime;

    public DebouncedClickListener(int intervalMillis, ResultCallback callback) {
        Intrinsics.checkNotNullParameter(callback, StringLookup.resolveString(9479));
        this.intervalMillis = intervalMillis;
        this.callback = callback;
    }

    public /* synthetic */ DebouncedClickListener(int intervalMillis, ResultCallback resultCallback, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask selects the 1000 ms default in place of the given interval.
        this((defaultsMask & 1) != 0 ? 1000 : intervalMillis, resultCallback);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(9480));
        long now = System.currentTimeMillis();
        // Example with 1000 ms: a forward at t, then a click at t+400, is dropped, and a click at
        // t+1000 goes through. Dropped clicks do not move the timestamp.
        if (now - this.lastClickTime < this.intervalMillis) {
            return;
        }
        this.lastClickTime = now;
        this.callback.onResult(view);
    }
}
