package rows;

/**
 * How posting rows are drawn: whether the reconcile check box is shown and whether the balance is
 * shown. Immutable; the screens hand the adapter a new one when a toggle changes.
 */
public final class RowState {

    private final boolean checkVisible;
    private final boolean balanceVisible;

    public RowState(boolean checkVisible, boolean balanceVisible) {
        this.checkVisible = checkVisible;
        this.balanceVisible = balanceVisible;
    }

    public boolean isCheckVisible() {
        return checkVisible;
    }

    /** The check box is what reconciles a posting, so a row is reconcilable when it shows. */
    public boolean isReconcilable() {
        return checkVisible;
    }

    public boolean isBalanceVisible() {
        return balanceVisible;
    }
}
