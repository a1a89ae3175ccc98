/*
 * Removes an animated-out row from ExpenditureTransactionDetailsActivity: it marks the entries
 * changed and drops the row.
 */
package dk.weldabex.android.mb1.feature.expenditure.transaction.ui;

class RemoveRowRunnable implements Runnable {
    final RemoveRowAnimationListener removeRowAnimationListener;

    RemoveRowRunnable(RemoveRowAnimationListener removeRowAnimationListener) {
        this.removeRowAnimationListener = removeRowAnimationListener;
    }

    @Override
    public void run() {
        removeRowAnimationListener.activity.dirty = true;
        removeRowAnimationListener.activity.entriesLayout.removeView(removeRowAnimationListener.row);
        removeRowAnimationListener.activity.updateAddButtonVisibility();
        // This runs after removeView, so the removed row's amount is added back into the first
        // row's remainder.
        removeRowAnimationListener.activity.updateFirstRowRemainder();
        removeRowAnimationListener.activity.refreshOptionsMenu();
    }
}
