/*
 * Waits for a row's slide-out animation to end, then posts RemoveRowRunnable to the row so the
 * removal runs afterwards, outside the animation callback.
 */
package dk.weldabex.android.mb1.feature.expenditure.transaction.ui;

import android.view.View;
import android.view.animation.Animation;

class RemoveRowAnimationListener implements Animation.AnimationListener {
    final ExpenditureTransactionDetailsActivity activity;
    final View row;

    RemoveRowAnimationListener(ExpenditureTransactionDetailsActivity activity, View row) {
        this.activity = activity;
        this.row = row;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * The start and repeat callbacks do nothing; only the end triggers removal.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Remove the row once the animation has finished
        row.post(new RemoveRowRunnable(this));

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
