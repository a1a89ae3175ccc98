/*
 * Static helpers that attach a click handler to a view, dropping repeat taps through
 * DebouncedClickListener.
 */
package app.ui.clicks;

import expenditure.adapters.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import belnora.StringLookup;

public abstract class ClickListeners {
    public static final void setDebouncedOnClickListener(View view, ResultCallback listener) {
        Intrinsics.checkNotNullParameter(view, StringLookup.resolveString(9447));
        Intrinsics.checkNotNullParameter(listener, StringLookup.resolveString(9448));
        // A mask of 1 makes the synthetic constructor ignore the 0 and use the default interval of
        // 1000 ms. Each call installs a new listener, which replaces any earlier one on the view.
        view.setOnClickListener(new DebouncedClickListener(0, listener, 1, null));
    }

    /** The name the account rows set their click under: {@link #setDebouncedOnClickListener}. */
    public static final void setOnClick(View view, ResultCallback listener) {
        setDebouncedOnClickListener(view, listener);
    }
}
