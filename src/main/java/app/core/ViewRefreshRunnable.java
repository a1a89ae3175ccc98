/*
 * Runnable that asks the platform to dispatch window insets to target again each time it runs;
 * ViewAccessibility.refreshWhenAttached queues it before a view's next draw.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewRefreshRunnable implements Runnable {
    final View anchor;
    final View target;

    public ViewRefreshRunnable(View anchor, View target) {
        this.anchor = anchor;
        this.target = target;
    }

    @Override
    public final void run() {
        ViewCompat.requestApplyInsets(this.target);
    }
}
